package memory;

/** A TEE shared-memory reference: the buffer that the native constructors of its subclasses fill. */
public class MemRef {
    public byte[] buffer;
}
