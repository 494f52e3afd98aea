package COM.RalbeTo.Dbcp;

/*****************************************
 *   Interface ClassCtl                   *
 ******************************************/
/**
 * Finds the classes of Java values and turns the values to and from the bytes that carry them.
 */
public interface ClassCtl {

    /**
     * Null when the class can't be had.
     */
    Class getDBClass(String name);

    byte[] serialize(Object value) throws Exception;

    Object deserialize(byte[] bytes) throws Exception;

}
