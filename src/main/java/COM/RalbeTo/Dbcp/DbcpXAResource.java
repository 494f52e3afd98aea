/*
 * Carries each XA call over a JdbcConnection as a request message of type 50 holding an op code,
 * followed by the Xid's values when there is one. Every reply passes through request, which turns
 * a missing reply, a nonzero reply id or a connection failure into an XAException built by
 * xaException. Auto-commit is switched off only by a fresh start with TMNOFLAGS, and is switched
 * back on after a successful commit, rollback or forget, or after error codes 28 and 30. The
 * transaction timeout goes along with every request, and the recover field tracks whether a
 * recovery scan is open between calls.
 */
package COM.RalbeTo.Dbcp;

import java.util.Vector;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

/**
   A resource adaptor
   for native XA support.
 **/
public
class DbcpXAResource
  implements XAResource
{


  protected
  JdbcConnection connect ;

  protected
  boolean recover = false ;

  protected
  int transactionTimeout = 0 ;


  public
  DbcpXAResource(JdbcConnection connect)
  {
    this.connect = connect ;
  }


  public
  void commit(Xid xid, boolean onePhase)
    throws XAException
  {
    // A one-phase commit sends op 8 and a two-phase commit sends op 9; auto-commit is restored
    // only if request returned, because request throws on any error.
    request(onePhase? 8: 9, xid) ;

    controlAutoCommit(true) ;
  }


  protected
  void controlAutoCommit(boolean onOff)
    throws XAException
  {
    try {
      connect.controlAutoCommit(onOff) ;
    }
    catch (DbcpException e) {
      // A failure to switch auto-commit surfaces as XAER_RMFAIL (code 33).
      xaException(33) ;
    }
  }


  public
  void end(Xid xid, int flags)
    throws XAException
  {
    int op = 0 ;

    switch (flags) {

      case TMSUSPEND:
	op = 5 ;
	break ;

      case TMSUCCESS:
	op = 4 ;
	break ;

      case TMFAIL:
	op = 6 ;
	break ;

      default:
	// xaException always throws, so an unknown flag never sends a request with op 0.
	xaException(34) ;
    }

    request(op, xid) ;
  }


  public
  void forget(Xid xid)
    throws XAException
  {
    request(11, xid) ;
    controlAutoCommit(true) ;
  }


  public
  int getTransactionTimeout()
  {
    return(transactionTimeout) ;
  }


  public
  boolean isSameRM(XAResource xaRes)
  {
    // Answers false for every resource, this same object included.
    return(false) ;
          }


  public
  int prepare(Xid xid)
    throws XAException
  {
    LinkMessage m = request(7, xid) ;
    // The reply marks the branch read-only only if it carries a first value that is nonzero: a
    // value of 1 gives XA_RDONLY, while an empty reply or a 0 gives XA_OK.
    boolean readOnly = m.more() && 0 != ((Number) m.getData()).intValue() ;

    return readOnly? XA_RDONLY: XA_OK ;
  }


  public
  Xid [] recover(int flags)
    throws XAException
  {
    Xid [] txns = null ;

    switch (flags) {

      case TMNOFLAGS:
      case TMENDRSCAN:
	// Continuing or ending a scan is valid only while a scan is open, and it returns an empty
	// array because every Xid was already returned when the scan started.
	if (recover) txns = new Xid [0] ;
	else xaException(34) ;
	break ;

      case TMSTARTRSCAN:
      case TMSTARTRSCAN | TMENDRSCAN:
	// Starting a scan sends op 12 with no Xid, then reads Xids from the reply until getXid finds
	// no more values.
	LinkMessage o = request(12, null) ;
	Vector v = new Vector() ;
	DbcpXid xid ;
	while (null != (xid = DbcpXid.getXid(o))) v.addElement(xid) ;
	txns = new Xid[ v.size() ] ;
	v.copyInto(txns) ;
	break ;

      default:
	xaException(34) ;
    }

    // The scan stays open unless TMENDRSCAN was given: TMSTARTRSCAN leaves recover true, while
    // TMSTARTRSCAN|TMENDRSCAN sets it false. The line is not reached when xaException has thrown.
    recover = (TMENDRSCAN & flags) == 0 ;

    return txns ;
  }


  protected
  LinkMessage request(int op, Xid xid)
    throws XAException
  {
    LinkMessage m = connect.newMessage((short) 50, op) ;
    int e = 0 ;

    if (xid != null) DbcpXid.putXid(m, xid) ;

    try {
      // A null reply maps to code 33, and a nonzero reply id is passed to xaException as the error
      // code itself.
      m = connect.request(m, transactionTimeout) ;
      if (m == null) xaException(33) ;
      else if (0 != (e = m.id)) xaException(e) ;
    }
    catch (DbcpException ex) {
      // a timeout state maps to a rollback for timeout
      xaException("HYT00".equals(ex.getSQLState())
		  ? 35
		  : 33) ;
    }

    return m ;
  }


  public
  void rollback(Xid xid)
    throws XAException
  {
    request(10, xid) ;

    controlAutoCommit(true) ;
  }


  public
  boolean setTransactionTimeout(int timeout)
  {
    // A negative timeout is refused and the old value is kept; 0 is accepted.
    boolean ok = timeout >= 0 ;

    if (ok) transactionTimeout = timeout ;

    return ok ;
  }


  public
  void start(Xid xid, int flags)
    throws XAException
  {
    int op = 0 ;

    switch (flags) {

      case TMNOFLAGS:
	op = 1 ;
	// Only a new branch turns auto-commit off; joining or resuming leaves it as it is.
	controlAutoCommit(false) ;
	break ;

      case TMJOIN:
	op = 2 ;
	break ;

      case TMRESUME:
	op = 3 ;
	break ;

      default:
	xaException(34) ;
    }

    request(op, xid) ;
  }


  /* Throws an XAException for the specified error code. */
  public
  void xaException(int error)
    throws XAException
  {
    int xa ;
    String msg ;

    switch (error) {

      case 26:
	xa = XAException.XA_HEURRB ;
	msg = "<XA_HEURRB> the transaction branch has been heuristically rolled back" ;
	break ;

      case 27:
	xa = XAException.XAER_PROTO ;
	msg = "<XAER_PROTO> routine invoked in an improper context" ;
	break ;

      case 28:
	xa = XAException.XAER_NOTA ;
	msg = "<XAER_NOTA> the XID is not valid" ;
	// Auto-commit is switched back on before the throw; if that fails, XAER_RMFAIL is thrown
	// instead.
	controlAutoCommit(true) ;
	break ;

      case 29:
	xa = XAException.XAER_RMERR ;
	msg = "<XAER_RMERR> a resource manager error occurred in the transaction branch" ;
	break ;

      case 30:
	xa = XAException.XA_RBROLLBACK ;
	msg = "<XA_RBROLLBACK> the rollback was caused by an unspecified reason" ;
	controlAutoCommit(true) ;
	break ;

      case 31:
	xa = XAException.XAER_DUPID ;
	msg = "<XAER_DUPID> the XID already exists" ;
	break ;

      case 32:
	xa = XAException.XAER_OUTSIDE ;
	msg = "<XAER_OUTSIDE> "
	  + "resource manager doing work outside global transaction" ;
	break ;

      case 33:
	xa = XAException.XAER_RMFAIL ;
	msg = "<XAER_RMFAIL> resource manager unavailable" ;
	break ;

      case 34:
	xa = XAException.XAER_INVAL ;
	msg = "<XAER_INVAL> invalid arguments were given" ;
	break ;

      case 35:
	xa = XAException.XA_RBTIMEOUT ;
	msg = "<XA_RBTIMEOUT> a branch transaction took too long" ;
	break ;

      default:
	// Any code not listed here, for example a reply id of 5, becomes XAER_RMERR.
	xa = XAException.XAER_RMERR ; // unknown ...
	msg = "<XAER_RMERR> unknown resource manager error occurred in the transaction branch" ;
    }

    throw new DbcpXAException(xa, msg) ;
  }


}
