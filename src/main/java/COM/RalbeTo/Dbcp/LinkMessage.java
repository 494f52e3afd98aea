/*
 * Carries an operation code, an id and a list of typed values, and chains into a queue through its
 * link field. Values are added with putData and read back in the same order with getData; more
 * tells whether any remain.
 */
package COM.RalbeTo.Dbcp;

import java.io.Serializable;
import java.util.Vector;

/*****************************************
 *   Class LinkMessage                    *
 ******************************************/
public class LinkMessage implements Linkable, Serializable {

    public short op;
    public int id;

    /**
     * Mark, type and subType of the value getData returned last.
     */
    public transient byte mark, type, subType;

    /**
     * Each value takes four entries: type, subType, mark and the value itself.
     */
    protected Vector data = new Vector();
    /**
     * Because next is transient, a deserialized message starts reading at its first value, and its
     * link starts out null.
     */
    protected transient int next = 0;
    protected transient Linkable link = null;

    public LinkMessage(short op, int id) {
        this.op = op;
        this.id = id;
    }

    public Linkable getLink() {
        return link;
    }

    public void setLink(Linkable link) {
        this.link = link;
    }

    public boolean more() {
        return next < data.size();
    }

    /**
     * Each call reads four entries and advances next by 4. Called when more is false, it fails in
     * Vector.elementAt.
     */
    public Object getData() {
        type = ((Byte) data.elementAt(next++)).byteValue();
        subType = ((Byte) data.elementAt(next++)).byteValue();
        mark = ((Byte) data.elementAt(next++)).byteValue();
        return data.elementAt(next++);
    }

    public Object getArr() {
        return getData();
    }

    public void putData(byte type, byte subType, Object value, int mark) {
        data.addElement(new Byte(type));
        data.addElement(new Byte(subType));
        // The mark is narrowed to a byte, so a mark of 300 is stored as 44.
        data.addElement(new Byte((byte) mark));
        data.addElement(value);
    }

    public String toString() {
        return "LinkMessage[" + op + "," + id + "]";
    }

}
