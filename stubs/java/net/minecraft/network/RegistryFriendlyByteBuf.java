// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;
import java.util.*;
import net.minecraft.world.phys.Vec3;
/**
 * Backed by a growable byte array rather than a Netty buffer, with no registry access.
 */
public class RegistryFriendlyByteBuf {
  private byte[] bytes = new byte[64];
  private int writerIndex, readerIndex;
  private void write(long value, int size) {
    if (writerIndex + size > bytes.length) bytes = Arrays.copyOf(bytes, 2 * (writerIndex + size));
    for (int shift = 8 * (size - 1); shift >= 0; shift -= 8) bytes[writerIndex++] = (byte) (value >>> shift);
  }
  private long read(int size) {
    if (readerIndex + size > writerIndex) throw new IndexOutOfBoundsException("Read past the end of the buffer");
    long value = 0;
    for (int i = 0; i < size; i++) value = value << 8 | (bytes[readerIndex++] & 0xFF);
    return value;
  }
  public int readableBytes() { return writerIndex - readerIndex; }
  public void writeVarInt(int value) {
    while ((value & ~0x7F) != 0) {
      write(value & 0x7F | 0x80, 1);
      value >>>= 7;
    }
    write(value, 1);
  }
  public int readVarInt() {
    int value = 0;
    // No five-byte limit: Minecraft's reader throws once a VarInt runs past five bytes, while this
    // one keeps reading.
    for (int shift = 0; ; shift += 7) {
      int b = (int) read(1);
      value |= (b & 0x7F) << shift;
      if ((b & 0x80) == 0) return value;
    }
  }
  public void writeBoolean(boolean value) { write(value ? 1 : 0, 1); }
  public boolean readBoolean() { return read(1) != 0; }
  public void writeFloat(float value) { write(Float.floatToIntBits(value), 4); }
  public float readFloat() { return Float.intBitsToFloat((int) read(4)); }
  public void writeDouble(double value) { write(Double.doubleToLongBits(value), 8); }
  public double readDouble() { return Double.longBitsToDouble(read(8)); }
  public void writeUUID(UUID value) {
    write(value.getMostSignificantBits(), 8);
    write(value.getLeastSignificantBits(), 8);
  }
  public UUID readUUID() { return new UUID(read(8), read(8)); }
  public void writeEnum(Enum<?> value) { writeVarInt(value.ordinal()); }
  public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }
  public void writeVec3(Vec3 value) {
    writeDouble(value.x);
    writeDouble(value.y);
    writeDouble(value.z);
  }
  public Vec3 readVec3() { return new Vec3(readDouble(), readDouble(), readDouble()); }
}
