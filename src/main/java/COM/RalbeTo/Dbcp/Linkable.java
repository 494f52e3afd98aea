package COM.RalbeTo.Dbcp;

/**
   Something that can be linked.
 */

public
interface Linkable
{

  /**
   * Returns the link last set through setLink.
   */
  public
  Linkable getLink() ;


  public
  void setLink(Linkable link) ;

}
