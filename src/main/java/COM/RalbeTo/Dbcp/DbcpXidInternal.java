/*
 * Holds a transaction identifier as a format id and two byte arrays. It is built either from given
 * values or from the next three values of a link message, and putXid writes those same three
 * values in the same order. The class also supplies field-wise equality, an XOR hash and a hex
 * string form.
 */
package COM.RalbeTo.Dbcp;

/**
   A transaction identifier made of a format id and byte arrays,
   carried within link messages.
 */

public
class DbcpXidInternal
{


  public static final
  byte [] EMPTY = new byte[ 0 ] ;


  protected
  int formatId ;

  protected
  byte [] globalTransactionId ;

  protected
  byte [] branchQualifier ;


  public
  DbcpXidInternal(int formatId, byte [] gId, byte [] bId)
  {
    this.formatId = formatId ;
    this.globalTransactionId = gId ;
    this.branchQualifier = bId ;
  }


  public
  DbcpXidInternal(LinkMessage message)
  {
    // Defaulting to EMPTY keeps both arrays non-null when the message is short: a message holding
    // only a format id yields two empty arrays.
    branchQualifier = globalTransactionId = EMPTY ;

    if (message.more())
    {
      formatId = ((Number) message.getData()).intValue() ;

      if (message.more())
      {
	globalTransactionId = (byte []) message.getData() ;

	if (message.more())
	{
	  branchQualifier = (byte []) message.getData() ;
	}
      }
    }

    else this.formatId = 0 ;

  }


  protected static
  StringBuffer append(byte [] value, StringBuffer b)
  {

    for (int v = 0 ; v < value.length ; v += 1)
      b.append(Integer.toHexString(0x100 | value[v] & 0xFF).substring(1)) ;

    return b ;
  }


  public
  boolean equals(Object obj)
  {
    boolean eq = obj instanceof DbcpXidInternal ;

    if (eq) {
      DbcpXidInternal n = (DbcpXidInternal) obj ;

      eq = formatId == n.formatId
	&& equals(globalTransactionId, n.globalTransactionId)
	&& equals(branchQualifier, n.branchQualifier) ;
    }

    return eq ;
  }


  protected static
  boolean equals(byte [] l, byte [] r)
  {
    // Lengths are compared first, and the loop stops at the first differing byte.
    boolean eq = l.length == r.length ;

    for (int i = 0 ; eq && i < l.length ; i += 1) eq = l[i] == r[i] ;

    return eq ;
  }


  public
  byte[] getBranchQualifier()
  {
    // A copy is returned so callers cannot change the stored array.
    return branchQualifier.clone() ;
  }


  public
  int getFormatId()
  {
    return formatId ;
  }


  public
  byte [] getGlobalTransactionId()
  {
    return globalTransactionId.clone() ;
  }


  public
  int hashCode()
  {
    // Each array hashes to the XOR of its bytes, so {1,2} gives 3; equal identifiers always give
    // equal hashes.
    return formatId ^ hashCode(globalTransactionId) ^ hashCode(branchQualifier) ;
  }


  protected static
  int hashCode(byte [] value)
  {
    int xor = 0 ;

    for (int b = 0 ; b < value.length ; b += 1)
      xor ^= value[b] ;

    return xor ;
  }


  public static
  void putXid( LinkMessage message
	     , int formatId
	     , byte [] globalTransactionId
	     , byte [] branchQualifier )
  {
    // Format id, global id and branch qualifier are written in the order the message constructor
    // reads them back.
    message.putData((byte) 112, (byte) 0, new Integer(formatId), 0) ;
    message.putData((byte) -32, (byte) 0, globalTransactionId, 0) ;
    message.putData((byte) -32, (byte) 0, branchQualifier, 0) ;
  }


  public static
  void putXid( LinkMessage message, DbcpXidInternal xid )
  {
    putXid( message
	    , xid.getFormatId()
	    , xid.getGlobalTransactionId()
	    , xid.getBranchQualifier() ) ;
  }


  public
  String toString()
  {
    StringBuffer b = new StringBuffer() ;

    b.append("Xid[")
      .append(formatId)
      .append(" ") ;

    append(globalTransactionId, b) ;

    b.append(" ") ;

    append(branchQualifier, b) ;

    b.append("]") ;

    return b.toString() ;
  }

}
