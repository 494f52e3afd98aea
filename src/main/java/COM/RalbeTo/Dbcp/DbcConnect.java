package COM.RalbeTo.Dbcp;

import COM.RalbeTo.Dbcp.Server.LinkException;

/*****************************************
 *   Class DbcConnect                     *
 ******************************************/
public class DbcConnect {

    public ClientSession sess;
    public int connectId;
    public String[] catalogs;
    public String catalogName;

    public DbcConnect(ClientSession sess, int connectId, String[] catalogs, String catalogName) {
        this.sess = sess;
        this.connectId = connectId;
        this.catalogs = catalogs;
        this.catalogName = catalogName;
    }

    /**
     * A message is built even after close; requesting it then fails.
     */
    public LinkMessage newMessage(short op, int id) {
        return new LinkMessage(op, id);
    }

    /**
     * No reply, or a reply of another op, throws; a reply with an error id is returned.
     */
    public LinkMessage request(LinkMessage m, short replyOp) throws DbcpException {
        LinkMessage in = sess.request(m);
        if (in == null || in.op != replyOp)
            throw DbcpException.exception(4, in);
        return in;
    }

    /**
     * Waits at most timeout seconds (0: no limit); HYT00 when the time runs out.
     */
    public LinkMessage request(LinkMessage m, int timeout) throws DbcpException {
        if (sess == null)
            throw DbcpException.exception(28);
        try {
            return sess.request(m, timeout * 1000L);
        } catch (LinkException e) {
            throw DbcpException.exception(10);
        }
    }

}
