/*
 * Resolves class names through DbcpTypeRef.refClass and carries values as standard Java
 * serialization bytes. serialize and deserialize are inverses: bytes written by one side read back
 * on the other as long as the same classes can be loaded there.
 */
package COM.RalbeTo.Dbcp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/*****************************************
 *   Class ClientClassCtl                 *
 ******************************************/
/**
 * The client's classes, with Java serialization.
 */
public class ClientClassCtl implements ClassCtl {

    public Class getDBClass(String name) {
        // The lookup is delegated unchanged, so a name that can't be resolved gives back whatever
        // refClass returns for it.
        return DbcpTypeRef.refClass(name);
    }

    public byte[] serialize(Object value) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(b);
        out.writeObject(value);
        // Closing the object stream flushes its buffered block data into b; without it toByteArray
        // could return a truncated stream.
        out.close();
        return b.toByteArray();
    }

    public Object deserialize(byte[] bytes) throws Exception {
        // readObject finds classes through the object stream's own class resolution, not through
        // getDBClass.
        return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
    }

}
