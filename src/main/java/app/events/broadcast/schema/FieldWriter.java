package app.events.broadcast.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FieldWriter extends Table {
  // 静态字段赋值器，用于将数据写入表

  // 写入 Long 类型字段到表
  public static void addLong9(FlatBufferBuilder mixer, long val) {
    mixer.addLong(9, val, 0L);
  }
  // 写入 Int 类型字段到表
  public static void addInt45(FlatBufferBuilder mixer, int val) {
    mixer.addInt(45, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool46(FlatBufferBuilder mixer, boolean val) {
    mixer.addBoolean(46, val, false);
  }

  public static void addInt0(FlatBufferBuilder mixer, int val) {
    mixer.addInt(0, val, 0);
  }

  public static void addInt1(FlatBufferBuilder mixer, int val) {
    mixer.addInt(1, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt13(FlatBufferBuilder mixer, int val) {
    mixer.addInt(13, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt34(FlatBufferBuilder mixer, int val) {
    mixer.addInt(34, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt12(FlatBufferBuilder mixer, int val) {
    mixer.addInt(12, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool29(FlatBufferBuilder mixer, boolean val) {
    mixer.addBoolean(29, val, false);
  }
  // 写入 Int 类型字段到表
  public static void addInt4(FlatBufferBuilder mixer, int val) {
    mixer.addInt(4, val, 0);
  }
  public static void addShort44(FlatBufferBuilder mixer, short val) {
    mixer.addShort(44, val, 0);
  }
  public static void addInt17(FlatBufferBuilder mixer, int val) {
    mixer.addInt(17, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt14(FlatBufferBuilder mixer, int val) {
    mixer.addInt(14, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt35(FlatBufferBuilder mixer, int val) {
    mixer.addInt(35, val, 0);
  }
  // 写入 Short 类型字段到表
  public static void addShort20(FlatBufferBuilder mixer, short val) {
    mixer.addShort(20, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt6(FlatBufferBuilder mixer, int val) {
    mixer.addInt(6, val, 0);
  }
  public static void addShort3(FlatBufferBuilder mixer, short val) {
    mixer.addShort(3, val, 0);
  }
  // 写入 Long 类型字段到表
  public static void addLong2(FlatBufferBuilder mixer, long val) {
    mixer.addLong(2, val, 0L);
  }
  // 写入 Int 类型字段到表
  public static void addInt33(FlatBufferBuilder mixer, int val) {
    mixer.addInt(33, val, 0);
  }
  // 写入偏移量字段到表
  public static void addInt30(FlatBufferBuilder mixer, int val) {
    mixer.addOffset(30, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool28(FlatBufferBuilder mixer, boolean val) {
    mixer.addBoolean(28, val, false);
  }

  public static void addInt5(FlatBufferBuilder mixer, int val) {
    mixer.addInt(5, val, 0);
  }
  public static void addInt16(FlatBufferBuilder mixer, int val) {
    mixer.addInt(16, val, 0);
  }
  public static void addInt7(FlatBufferBuilder mixer, int val) {
    mixer.addOffset(7, val, 0);
  }
  // 写入 Short 类型字段到表
  public static void addShort41(FlatBufferBuilder mixer, short val) {
    mixer.addShort(41, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt39(FlatBufferBuilder mixer, int val) {
    mixer.addInt(39, val, 0);
  }
  // 写入 Long 类型字段到表
  public static void addLong38(FlatBufferBuilder mixer, long val) {
    mixer.addLong(38, val, 0L);
  }
  // 写入 Int 类型字段到表
  public static void addInt43(FlatBufferBuilder mixer, int val) {
    mixer.addInt(43, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt19(FlatBufferBuilder mixer, int val) {
    mixer.addInt(19, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt21(FlatBufferBuilder mixer, int val) {
    mixer.addInt(21, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool24(FlatBufferBuilder mixer, boolean val) {
    mixer.addBoolean(24, val, false);
  }

  public static void addBool25(FlatBufferBuilder mixer, boolean val) {
    mixer.addBoolean(25, val, false);
  }
  // 写入 Long 类型字段到表
  public static void addLong37(FlatBufferBuilder mixer, long val) {
    mixer.addLong(37, val, 0L);
  }
  // 写入 Int 类型字段到表
  public static void addInt40(FlatBufferBuilder mixer, int val) {
    mixer.addInt(40, val, 0);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool26(FlatBufferBuilder mixer, boolean val) {
    mixer.addBoolean(26, val, false);
  }
  // 写入 Int 类型字段到表
  public static void addInt8(FlatBufferBuilder mixer, int val) {
    mixer.addInt(8, val, 0);
  }
  // 写入 Long 类型字段到表
  public static void addLong10(FlatBufferBuilder mixer, long val) {
    mixer.addLong(10, val, 0L);
  }
  // 写入 Boolean 类型字段到表
  public static void addBool27(FlatBufferBuilder mixer, boolean val) {
    mixer.addBoolean(27, val, false);
  }
  // 写入 Long 类型字段到表
  public static void addLong18(FlatBufferBuilder mixer, long val) {
    mixer.addLong(18, val, 0L);
  }
  public static void addInt42(FlatBufferBuilder mixer, int val) {
    mixer.addInt(42, val, 0);
  }
  public static int endTable(FlatBufferBuilder mixer) {
    return mixer.endTable();
  }
  // 写入 Int 类型字段到表
  public static void addInt22(FlatBufferBuilder mixer, int val) {
    mixer.addInt(22, val, 0);
  }
  public static void addInt11(FlatBufferBuilder mixer, int val) {
    mixer.addInt(11, val, 0);
  }
  // 写入 Int 类型字段到表
  public static void addInt31(FlatBufferBuilder mixer, int val) {
    mixer.addInt(31, val, 0);
  }
  // 写入偏移量字段到表
  public static void addInt15(FlatBufferBuilder mixer, int val) {
    mixer.addOffset(15, val, 0);
  }

  // 创建 Int 类型数组向量
  public static int createIntVector(FlatBufferBuilder mixer, int[] val) {
    mixer.startVector(4, val.length, 4);
    for (int i = val.length - 1; i >= 0; i--)
      mixer.addInt(val[i]);
    return mixer.endVector();
  }

  public static int createIntVector2(FlatBufferBuilder mixer, int[] val) {
    mixer.startVector(4, val.length, 4);
    for (int i = val.length - 1; i >= 0; i--)
      mixer.addInt(val[i]);
    return mixer.endVector();
  }
  // 创建 Short 类型数组向量
  public static int createShortVector(FlatBufferBuilder mixer, short[] val) {
    mixer.startVector(2, val.length, 2);
    for (int i = val.length - 1; i >= 0; i--)
      mixer.addShort(val[i]);
    return mixer.endVector();
  }

  public static int createIntVector3(FlatBufferBuilder mixer, int[] val) {
    mixer.startVector(4, val.length, 4);
    for (int i = val.length - 1; i >= 0; i--)
      mixer.addInt(val[i]);
    return mixer.endVector();
  }

  // 该方法用于批量添加所有字段
  public static int addAllFields(FlatBufferBuilder mixer,
      int field0, int field1, long field2, short field3, int field4, int field5, int field6, int field7, int field8, long field9, long field10, int field11, int field12, int field13, int field14, int field15, int field16, int field17, long field18, int field19, short field20, int field21, int field22, int field23, boolean field24, boolean field25, boolean field26, boolean field27, boolean field28, boolean field29, int field30, int field31, int field32, int field33, int field34, int field35, int field36, long field37, long field38, int field39, int field40, short field41, int field42, int field43, short field44, int field45, boolean field46) {
    // 开始表创建
    mixer.startTable(47);
    // 添加所有字段
    addLong38(mixer,field38);
    addLong37(mixer,field37);
    addLong18(mixer,field18);
    addLong10(mixer,field10);
    addLong9(mixer,field9);
    addLong2(mixer,field2);
    addInt45(mixer,field45);
    addInt43(mixer,field43);
    addInt42(mixer,field42);
    addInt40(mixer,field40);
    addInt39(mixer,field39);
    addInt36(mixer,field36);
    addInt35(mixer,field35);
    addInt34(mixer,field34);
    addInt33(mixer,field33);
    addInt32(mixer,field32);
    addInt31(mixer,field31);
    addInt30(mixer,field30);
    addInt23(mixer,field23);
    addInt22(mixer,field22);
    addInt21(mixer,field21);
    addInt19(mixer,field19);
    addInt17(mixer,field17);
    addInt16(mixer,field16);
    addInt15(mixer,field15);
    addInt14(mixer,field14);
    addInt13(mixer,field13);
    addInt12(mixer,field12);
    addInt11(mixer,field11);
    addInt8(mixer,field8);
    addInt7(mixer,field7);
    addInt6(mixer,field6);
    addInt5(mixer,field5);
    addInt4(mixer,field4);
    addInt1(mixer,field1);
    addInt0(mixer,field0);
    addShort44(mixer,field44);
    addShort41(mixer,field41);
    addShort20(mixer,field20);
    addShort3(mixer,field3);
    addBool46(mixer,field46);
    addBool29(mixer,field29);
    addBool28(mixer,field28);
    addBool27(mixer,field27);
    addBool26(mixer,field26);
    addBool25(mixer,field25);
    addBool24(mixer,field24);
    // 结束表创建
    return endTable(mixer);
  }


  public static void addInt23(FlatBufferBuilder mixer, int val) {
    mixer.addInt(23, val, 0);
  }

  public static void addInt36(FlatBufferBuilder mixer, int val) {
    mixer.addInt(36, val, 0);
  }

  public static void addInt32(FlatBufferBuilder mixer, int val) {
    mixer.addInt(32, val, 0);
  }
}
