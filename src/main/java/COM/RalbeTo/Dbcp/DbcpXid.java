/*
 * Presents DbcpXidInternal as a javax.transaction.xa.Xid and moves Xids into and out of link
 * messages. Equality also matches Xid implementations of other classes by comparing their format
 * id and both byte arrays.
 */
package COM.RalbeTo.Dbcp;

import javax.transaction.xa.Xid;

/**
   Performs transformation of javax.transaction.xa.Xid
   to and from within link messages.

 */

public
class DbcpXid
  extends DbcpXidInternal
  implements Xid
{


  public
  DbcpXid(int formatId, byte [] gId, byte [] bId)
  {
    super(formatId, gId, bId) ;
  }


  public
  DbcpXid(LinkMessage message)
  {
    super(message) ;
  }


  public
  boolean equals(Object obj)
  {
    boolean eq = obj instanceof Xid ;

    if (eq) {

      // Another DbcpXid is compared by its fields through the superclass.
      if (obj instanceof DbcpXid) eq = super.equals(obj) ;

      else {

	Xid xid = (Xid) obj ;

	// Any other Xid is compared through its getters.
	eq = formatId == xid.getFormatId()
	  && equals(globalTransactionId, xid.getGlobalTransactionId())
	  && equals(branchQualifier, xid.getBranchQualifier()) ;
      }

    }

    return eq ;
  }


  /**
     Extracts a DbcpXid from the subsequent values in the link message.
   **/
  public static
  DbcpXid getXid(LinkMessage message)
  {
    // A null result means the message is exhausted, which ends the reading loop in recover.
    return message.more()? new DbcpXid(message): null ;
  }


  public static
  void putXid(LinkMessage message, Xid xid)
  {
    DbcpXidInternal.putXid( message
			  , xid.getFormatId()
			  , xid.getGlobalTransactionId()
			  , xid.getBranchQualifier() ) ;
  }


}
