package tachiyomi.data

import com.velvivio.sqldelight.androidx.driver.AndroidxCursor
import kotlin.jvm.functions.FunctionN

/**
 * Reads a mangas row from the cursor and hands its columns to [mapper].
 * [classId] selects the column layout of the query the row comes from.
 */
class MangasQueriesMapper(
    val mapper: FunctionN<Any?>,
    val queries: MangasQueries,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * Each branch reads the row at the cursor's current position. classId only decides which
     * columns are read and how many values reach mapper. Cases 0, 3 through 9 and the else branch
     * all read the same 27 columns, so a change to that shared layout has to be repeated in every
     * one of them.
     */
    override fun invoke(o: Any?): Any? = when (classId) {
        0 -> {
            // The row must come from an AndroidxCursor. Any other object makes the cast throw
            // ClassCastException before a single column is read.
            val cursor = o as AndroidxCursor
            // A `!!` marks a column that must be non-null. A NULL there throws
            // NullPointerException, and the row never reaches mapper.
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            // Columns 3, 4 and 5 may be NULL and reach mapper as null. Column 2 is the only one of
            // the leading string columns that is required.
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            // Column 6 may be NULL, and null is passed on without decoding. The adapter runs only
            // on a present value, so an empty string still goes through decode.
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            // Columns 11 and 12 may be NULL and are passed to mapper as null.
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            // Column 19 is read as a Long and must be non-null, because the adapter is handed the
            // raw number rather than a nullable value.
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            // Column 22 may be NULL in this layout. Case 1 is the only branch that requires it.
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            // Column 26 is read as raw bytes and must be non-null. MemoColumnAdapter turns the
            // byte array into the value that mapper receives.
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            // Values are passed by position, so argument i always holds column i. Reordering the
            // reads or the arguments shifts every later column into the wrong parameter of mapper.
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
        // This layout reads the same 27 columns as case 0. The only difference is that column 22
        // is required here.
        1 -> {
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            // Unlike every other branch, column 22 is unwrapped with `!!`. A NULL in this column
            // throws NullPointerException for this layout only.
            val arg22 = cursor.getLong(22)!!
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
        // This layout reads the case 0 columns plus one trailing column, so mapper receives 28
        // values here. A mapper that accepts exactly 27 arguments will not match this branch.
        2 -> {
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            // Column 27 exists only in this layout and must be non-null. It is passed last, after
            // the decoded column 26.
            val arg27 = cursor.getLong(27)!!
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13,
                    arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25,
                    arg26, arg27)
        }
        // Cases 3 through 9 read exactly the same 27 columns, with the same nullability, as case
        // 0.
        3 -> {
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
        4 -> {
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
        5 -> {
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
        6 -> {
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
        7 -> {
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
        8 -> {
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
        9 -> {
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
        else -> {
            // Any classId not listed above, including negative values, lands here and is read with
            // the case 0 layout. An unknown id is therefore never rejected.
            val cursor = o as AndroidxCursor
            val arg0 = cursor.getLong(0)!!
            val arg1 = cursor.getLong(1)!!
            val arg2 = cursor.getString(2)!!
            val arg3 = cursor.getString(3)
            val arg4 = cursor.getString(4)
            val arg5 = cursor.getString(5)
            val arg6 = cursor.getString(6)?.let { StringListColumnAdapter.decode(it) }
            val arg7 = cursor.getString(7)!!
            val arg8 = cursor.getLong(8)!!
            val arg9 = cursor.getString(9)
            val arg10 = cursor.getBoolean(10)!!
            val arg11 = cursor.getLong(11)
            val arg12 = cursor.getLong(12)
            val arg13 = cursor.getBoolean(13)!!
            val arg14 = cursor.getLong(14)!!
            val arg15 = cursor.getLong(15)!!
            val arg16 = cursor.getLong(16)!!
            val arg17 = cursor.getLong(17)!!
            val arg18 = cursor.getString(18)
            val arg19 = UpdateStrategyColumnAdapter.decode(cursor.getLong(19)!!)
            val arg20 = cursor.getLong(20)!!
            val arg21 = cursor.getLong(21)!!
            val arg22 = cursor.getLong(22)
            val arg23 = cursor.getLong(23)!!
            val arg24 = cursor.getLong(24)!!
            val arg25 = cursor.getString(25)!!
            val arg26 = MemoColumnAdapter.decode(cursor.getBytes(26)!!)
            mapper(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14,
                    arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26)
        }
    }
}
