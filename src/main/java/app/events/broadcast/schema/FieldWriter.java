/*
 * Builds one FlatBuffers table with 47 slots, numbered 0 to 46, on a caller's FlatBufferBuilder.
 * Each add method writes a single slot as a long, int, short, boolean or offset, passing zero or
 * false as the default, so a value equal to that default is normally skipped and later read back
 * as the default. addAllFields opens the table, writes every slot from its parameters and closes
 * it with endTable, returning the table's offset. The create vector methods build arrays that must
 * be finished before the table starts, because the builder forbids nesting, and their offsets suit
 * the offset slots.
 */
package app.events.broadcast.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FieldWriter extends Table {
  // 静态字段赋值器，用于将数据写入表

  // 写入 Long 类型字段到表
  public static void addLong9(FlatBufferBuilder builder, long val) {
    // With the builder's default settings, a val of 0L equals the default and nothing is written;
    // a reader of slot 9 still gets 0, so the two cases look the same.
    builder.addLong(9, val, 0L);
  }
  // 写入 Int 类型字段到表
  public static void addInt45(FlatBufferBuilder builder, int val) {
    builder.addInt(45, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool46(FlatBufferBuilder builder, boolean val) {
    builder.addBoolean(46, val, false);
  }

  /**
   * Slot 0 is the table's first field entry in the vtable; an int is stored as 4 bytes aligned to
   * 4.
   */
  public static void addInt0(FlatBufferBuilder builder, int val) {
    builder.addInt(0, val, 0);
  }

  public static void addInt1(FlatBufferBuilder builder, int val) {
    builder.addInt(1, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt13(FlatBufferBuilder builder, int val) {
    builder.addInt(13, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt34(FlatBufferBuilder builder, int val) {
    builder.addInt(34, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt12(FlatBufferBuilder builder, int val) {
    builder.addInt(12, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool29(FlatBufferBuilder builder, boolean val) {
    builder.addBoolean(29, val, false);
  }
  // 写入 Int 类型字段到表
  public static void addInt4(FlatBufferBuilder builder, int val) {
    builder.addInt(4, val, 0);
  }
  public static void addShort44(FlatBufferBuilder builder, short val) {
    // Shorts take 2 bytes with 2-byte alignment; a val of 0 is the default and is skipped like the
    // other zero defaults.
    builder.addShort(44, val, 0);
  }
  public static void addInt17(FlatBufferBuilder builder, int val) {
    builder.addInt(17, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt14(FlatBufferBuilder builder, int val) {
    builder.addInt(14, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt35(FlatBufferBuilder builder, int val) {
    builder.addInt(35, val, 0);
  }
  // 写入 Short 类型字段到表
  public static void addShort20(FlatBufferBuilder builder, short val) {
    builder.addShort(20, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt6(FlatBufferBuilder builder, int val) {
    builder.addInt(6, val, 0);
  }
  public static void addShort3(FlatBufferBuilder builder, short val) {
    builder.addShort(3, val, 0);
  }
  // 写入 Long 类型字段到表
  public static void addLong2(FlatBufferBuilder builder, long val) {
    builder.addLong(2, val, 0L);
  }
  // 写入 Int 类型字段到表
  public static void addInt33(FlatBufferBuilder builder, int val) {
    builder.addInt(33, val, 0);
  }
  // 写入偏移量字段到表
  public static void addInt30(FlatBufferBuilder builder, int val) {
    // Despite the int type, val is an offset into this same builder, made before startTable; 0
    // means no object and leaves slot 30 absent.
    builder.addOffset(30, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool28(FlatBufferBuilder builder, boolean val) {
    builder.addBoolean(28, val, false);
  }

  public static void addInt5(FlatBufferBuilder builder, int val) {
    builder.addInt(5, val, 0);
  }
  public static void addInt16(FlatBufferBuilder builder, int val) {
    builder.addInt(16, val, 0);
  }
  /**
   * Writes slot 7 as an offset, not a plain int: val must point at an object already built in this
   * builder, such as a vector, and 0 leaves the slot empty.
   */
  public static void addInt7(FlatBufferBuilder builder, int val) {
    builder.addOffset(7, val, 0);
  }
  // 写入 Short 类型字段到表
  public static void addShort41(FlatBufferBuilder builder, short val) {
    builder.addShort(41, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt39(FlatBufferBuilder builder, int val) {
    builder.addInt(39, val, 0);
  }
  // 写入 Long 类型字段到表
  public static void addLong38(FlatBufferBuilder builder, long val) {
    builder.addLong(38, val, 0L);
  }
  // 写入 Int 类型字段到表
  public static void addInt43(FlatBufferBuilder builder, int val) {
    builder.addInt(43, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt19(FlatBufferBuilder builder, int val) {
    builder.addInt(19, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt21(FlatBufferBuilder builder, int val) {
    builder.addInt(21, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool24(FlatBufferBuilder builder, boolean val) {
    builder.addBoolean(24, val, false);
  }

  public static void addBool25(FlatBufferBuilder builder, boolean val) {
    builder.addBoolean(25, val, false);
  }
  // 写入 Long 类型字段到表
  public static void addLong37(FlatBufferBuilder builder, long val) {
    builder.addLong(37, val, 0L);
  }
  // 写入 Int 类型字段到表
  public static void addInt40(FlatBufferBuilder builder, int val) {
    builder.addInt(40, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool26(FlatBufferBuilder builder, boolean val) {
    builder.addBoolean(26, val, false);
  }
  // 写入 Int 类型字段到表
  public static void addInt8(FlatBufferBuilder builder, int val) {
    builder.addInt(8, val, 0);
  }
  // 写入 Long 类型字段到表
  public static void addLong10(FlatBufferBuilder builder, long val) {
    builder.addLong(10, val, 0L);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool27(FlatBufferBuilder builder, boolean val) {
    builder.addBoolean(27, val, false);
  }
  // 写入 Long 类型字段到表
  public static void addLong18(FlatBufferBuilder builder, long val) {
    builder.addLong(18, val, 0L);
  }
  public static void addInt42(FlatBufferBuilder builder, int val) {
    builder.addInt(42, val, 0);
  }
  /**
   * Closes the table opened by startTable(47) and writes its vtable, reusing a matching earlier
   * one when the builder finds it. Returns the table's offset for use by a parent object or by
   * finish.
   */
  public static int endTable(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  // 写入 Int 类型字段到表
  public static void addInt22(FlatBufferBuilder builder, int val) {
    builder.addInt(22, val, 0);
  }
  public static void addInt11(FlatBufferBuilder builder, int val) {
    builder.addInt(11, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt31(FlatBufferBuilder builder, int val) {
    builder.addInt(31, val, 0);
  }
  // 写入偏移量字段到表
  public static void addInt15(FlatBufferBuilder builder, int val) {
    builder.addOffset(15, val, 0);
  }

  // 创建 Int 类型数组向量
  public static int createIntVector(FlatBufferBuilder builder, int[] val) {
    // Arguments are element size 4, element count and alignment 4, so the array is aligned once
    // written; an empty array yields an empty vector and a null array throws at val.length.
    builder.startVector(4, val.length, 4);
    // The builder grows from the end toward the front, so adding from the last element keeps the
    // order: for {1, 2, 3} it adds 3, 2, 1 and a reader sees 1, 2, 3.
    for (int i = val.length - 1; i >= 0; i--)
      builder.addInt(val[i]);
    return builder.endVector();
  }

  public static int createIntVector2(FlatBufferBuilder builder, int[] val) {
    // Same 4-byte layout and reverse fill as createIntVector, so the output bytes match for the
    // same input.
    builder.startVector(4, val.length, 4);
    for (int i = val.length - 1; i >= 0; i--)
      builder.addInt(val[i]);
    return builder.endVector();
  }
  // 创建 Short 类型数组向量
  public static int createShortVector(FlatBufferBuilder builder, short[] val) {
    // Element size and alignment are 2, so {5, 6} takes 4 bytes of data after the vector's length
    // prefix.
    builder.startVector(2, val.length, 2);
    for (int i = val.length - 1; i >= 0; i--)
      builder.addShort(val[i]);
    return builder.endVector();
  }

  public static int createIntVector3(FlatBufferBuilder builder, int[] val) {
    // Identical in layout and fill order to createIntVector and createIntVector2.
    builder.startVector(4, val.length, 4);
    for (int i = val.length - 1; i >= 0; i--)
      builder.addInt(val[i]);
    return builder.endVector();
  }

  // 该方法用于批量添加所有字段
  public static int addAllFields(FlatBufferBuilder builder,
      int field0, int field1, long field2, short field3, int field4, int field5, int field6, int field7, int field8, long field9, long field10, int field11, int field12, int field13, int field14, int field15, int field16, int field17, long field18, int field19, short field20, int field21, int field22, int field23, boolean field24, boolean field25, boolean field26, boolean field27, boolean field28, boolean field29, int field30, int field31, int field32, int field33, int field34, int field35, int field36, long field37, long field38, int field39, int field40, short field41, int field42, int field43, short field44, int field45, boolean field46) {
    // 开始表创建
    builder.startTable(47);
    // 添加所有字段
    addLong38(builder,field38);
    // All 47 parameters map to the slot of the same number. Writing 8-byte longs first, then
    // 4-byte ints and offsets, then shorts, then booleans keeps alignment padding between fields
    // low. The offset arguments field7, field15 and field30 must already be built in this builder,
    // because the table has begun and nothing else can be started now.
    addLong37(builder,field37);
    addLong18(builder,field18);
    addLong10(builder,field10);
    addLong9(builder,field9);
    addLong2(builder,field2);
    // Each slot may be written once per table; the vtable records where each value landed, so
    // readers find fields by slot number, not by write order.
    addInt45(builder,field45);
    addInt43(builder,field43);
    addInt42(builder,field42);
    addInt40(builder,field40);
    addInt39(builder,field39);
    addInt36(builder,field36);
    addInt35(builder,field35);
    addInt34(builder,field34);
    addInt33(builder,field33);
    addInt32(builder,field32);
    addInt31(builder,field31);
    addInt30(builder,field30);
    addInt23(builder,field23);
    addInt22(builder,field22);
    addInt21(builder,field21);
    addInt19(builder,field19);
    addInt17(builder,field17);
    addInt16(builder,field16);
    addInt15(builder,field15);
    addInt14(builder,field14);
    addInt13(builder,field13);
    addInt12(builder,field12);
    addInt11(builder,field11);
    addInt8(builder,field8);
    addInt7(builder,field7);
    addInt6(builder,field6);
    addInt5(builder,field5);
    addInt4(builder,field4);
    addInt1(builder,field1);
    addInt0(builder,field0);
    // The 2-byte shorts come after all 4-byte values, so they need little or no padding.
    addShort44(builder,field44);
    addShort41(builder,field41);
    addShort20(builder,field20);
    addShort3(builder,field3);
    // Booleans take one byte each and go last; false equals the default, so a false flag adds no
    // bytes.
    addBool46(builder,field46);
    addBool29(builder,field29);
    addBool28(builder,field28);
    addBool27(builder,field27);
    addBool26(builder,field26);
    addBool25(builder,field25);
    addBool24(builder,field24);
    // 结束表创建
    return endTable(builder);
  }


  /**
   * Declared after addAllFields but called from it; Java resolves static methods regardless of
   * declaration order.
   */
  public static void addInt23(FlatBufferBuilder builder, int val) {
    builder.addInt(23, val, 0);
  }

  public static void addInt36(FlatBufferBuilder builder, int val) {
    builder.addInt(36, val, 0);
  }

  /**
   * Plain int slot 32, written with 0 as its default like the other int slots.
   */
  public static void addInt32(FlatBufferBuilder builder, int val) {
    builder.addInt(32, val, 0);
  }
}
