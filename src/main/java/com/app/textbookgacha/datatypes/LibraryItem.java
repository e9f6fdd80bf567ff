/*
 * Describes one entry of a fixed catalogue of 200 books and moves it between Android components as
 * a Parcelable. Each entry carries a number, four compiled resource ids (two drawables, two
 * strings), a page count, a grade and a lock flag. writeToParcel flattens the seven ints and then
 * one byte, and the protected Parcel constructor reads them back in that same order. The framework
 * reaches that constructor through the CREATOR field, which holds a LibraryItemCreator. createAll
 * builds the whole catalogue from hard-coded rows and leaves isLocked unset, so callers decide
 * which entries are locked.
 */
package com.app.textbookgacha.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.textbookgacha.R;

/**
 * All state lives in public boxed fields with no setters or validation, so any code holding a
 * reference can change an item in place. A change made after an item has been written to a Parcel
 * does not reach the copy rebuilt from that Parcel. Because the fields are Integer and Boolean
 * rather than int and boolean, each can hold null; the two constructors decide which ones actually
 * do, as noted on isLocked.
 */
public class LibraryItem implements Parcelable {
    /**
     * createAll sets this to one of seven values by row: 560 for book 1, 524 for books 2 to 50,
     * 353 for 51 to 115, 193 for 116 to 165, 983 for 166 to 170, 65 for 171 to 195 and 33 for 196
     * to 200. writeToParcel unboxes it with writeInt, so it must not be null when an item is
     * parcelled.
     */
    public Integer pageCount;
    /**
     * createAll sets this to a value from 3 to 7 that never decreases as the book number rises: 3
     * for books 1 to 50, 4 for 51 to 115, 5 for 116 to 170, 6 for 171 to 195 and 7 for 196 to 200.
     * Code that walks the array in index order therefore meets the grades in ascending order.
     * Books 116 to 170 share grade 5 even though their page counts differ (193 versus 983).
     */
    public Integer grade;

    /**
     * Android drawable id for the cover image, named after the row's stem plus _cover, for example
     * R.drawable.k1b_cover for book 1. Resource ids are generated at build time and can differ
     * between builds, so this int only has meaning inside the installed app. Passing it through a
     * Parcel between components of the same install keeps it valid, while writing it to storage
     * would tie the stored data to one build.
     */
    public Integer coverResId;
    /**
     * Android drawable id for the thumbnail, which uses the bare stem with no suffix, for example
     * R.drawable.k1b for book 1. In every createAll row it shares its stem with coverResId.
     */
    public Integer thumbResId;

    /**
     * The book number, which runs from 1 to 200 in createAll with no gaps or duplicates. Because
     * each createAll call returns different objects, this number is the usable key for matching an
     * entry in one result with the same entry in another.
     */
    public Integer number;
    /**
     * Android string id for the title, the stem plus _title, for example R.string.ch1k_title for
     * book 171. A caller turns it into text through the app's resources, so the shown title
     * follows the device language wherever the string has translations.
     */
    public Integer titleResId;
    /**
     * Android string id for the subtitle, the stem plus _subtitle. Like titleResId it is an id
     * rather than text and must be resolved through resources before display.
     */
    public Integer subtitleResId;
    /**
     * The public constructor leaves this field untouched, so it is null on every item from
     * createAll until a caller assigns it. Unboxing it directly, as in if (item.isLocked), throws
     * NullPointerException on such an item. writeToParcel writes null as 0 and the Parcel
     * constructor reads 0 as false, so after one round trip a null flag becomes false and is never
     * null again.
     */
    public Boolean isLocked;

    /**
     * All parameters are primitives, so every Integer field except isLocked is non-null after
     * this runs. The argument order differs from both the field declaration order and the parcel
     * order. Check positions when adding a row to createAll: number comes first, and pageCount and
     * grade come last.
     */
    public LibraryItem(int number, int coverResId, int thumbResId, int titleResId, int subtitleResId,
                       int pageCount, int grade) {
        this.number = number;
        this.coverResId = coverResId;
        this.thumbResId = thumbResId;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.pageCount = pageCount;
        this.grade = grade;
    }

    /**
     * Parcel values carry no field names, so each read here must match the write at the same
     * position in writeToParcel. Reordering either side without the other shifts every later
     * value; swapping the first two reads, for instance, would give book 51 a number equal to its
     * cover's resource id. The constructor is protected and is reached through LibraryItemCreator
     * in the same package.
     */
    protected LibraryItem(Parcel parcel) {
        number = parcel.readInt();
        coverResId = parcel.readInt();
        thumbResId = parcel.readInt();
        titleResId = parcel.readInt();
        subtitleResId = parcel.readInt();
        pageCount = parcel.readInt();
        grade = parcel.readInt();
        // Any nonzero byte reads as true. writeToParcel only ever writes 0 or 1, so the flag
        // arrives as false or true and never as null, unlike on an item made by the public
        // constructor.
        isLocked = parcel.readByte() != 0;
    }

    /**
     * Returns 0 because the flattened form holds only ints and a byte and no file descriptor, the
     * one kind of special content this bit mask reports.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(number);
        parcel.writeInt(coverResId);
        parcel.writeInt(thumbResId);
        parcel.writeInt(titleResId);
        parcel.writeInt(subtitleResId);
        parcel.writeInt(pageCount);
        parcel.writeInt(grade);
        // isLocked is the one field checked for null before writing. Null and false both become
        // byte 0, so the reader cannot tell an unset flag from an unlocked one. For example, an
        // item straight from createAll writes 0 and comes back with isLocked false.
        parcel.writeByte((byte) ((isLocked != null && isLocked) ? 1 : 0));
    }

    /**
     * The Android framework looks up this public static field by the name CREATOR when it rebuilds
     * a LibraryItem from a Parcel, for example from an Intent extra or a saved Bundle. Renaming it
     * or making it non-static would make unmarshalling fail at run time rather than at compile
     * time.
     */
    public static final Parcelable.Creator<LibraryItem> CREATOR = new LibraryItemCreator();

    /**
     * Builds the full catalogue of 200 entries anew on each call. Every caller gets its own
     * objects, so setting isLocked in one returned array does not show in another. The array
     * length is fixed at 200. A new entry needs a larger array, or its index throws
     * ArrayIndexOutOfBoundsException, and any slot left unassigned stays null. Each row uses one
     * stem for all four resources: the thumb drawable is the stem, the cover adds _cover, and the
     * texts add _title and _subtitle.
     */
    public static LibraryItem[] createAll(){

        // Index in the array is the book number minus one.
        LibraryItem library_items[] = new LibraryItem[200];

        // Books 1 to 50 use stems k1b to k50b and grade 3. Book 1 is the only row with 560 pages,
        // and books 2 to 50 have 524. Tracing book 1: stem k1b gives cover R.drawable.k1b_cover,
        // thumb R.drawable.k1b, title R.string.k1b_title and subtitle R.string.k1b_subtitle,
        // passed in the constructor's order of number, cover, thumb, title, subtitle, pages and
        // grade. Each of these resource names has to exist in the app's resources, or the R
        // reference fails at compile time.
        library_items[0] = new LibraryItem(1, R.drawable.k1b_cover, R.drawable.k1b, R.string.k1b_title, R.string.k1b_subtitle, 560, 3);
        library_items[1] = new LibraryItem(2, R.drawable.k2b_cover, R.drawable.k2b, R.string.k2b_title, R.string.k2b_subtitle, 524, 3);
        library_items[2] = new LibraryItem(3, R.drawable.k3b_cover, R.drawable.k3b, R.string.k3b_title, R.string.k3b_subtitle, 524, 3);
        library_items[3] = new LibraryItem(4, R.drawable.k4b_cover, R.drawable.k4b, R.string.k4b_title, R.string.k4b_subtitle, 524, 3);
        library_items[4] = new LibraryItem(5, R.drawable.k5b_cover, R.drawable.k5b, R.string.k5b_title, R.string.k5b_subtitle, 524, 3);
        library_items[5] = new LibraryItem(6, R.drawable.k6b_cover, R.drawable.k6b, R.string.k6b_title, R.string.k6b_subtitle, 524, 3);
        library_items[6] = new LibraryItem(7, R.drawable.k7b_cover, R.drawable.k7b, R.string.k7b_title, R.string.k7b_subtitle, 524, 3);
        library_items[7] = new LibraryItem(8, R.drawable.k8b_cover, R.drawable.k8b, R.string.k8b_title, R.string.k8b_subtitle, 524, 3);
        library_items[8] = new LibraryItem(9, R.drawable.k9b_cover, R.drawable.k9b, R.string.k9b_title, R.string.k9b_subtitle, 524, 3);
        // From book 10 onward the stem number has two digits, as in k10b. In this series the stem
        // number still equals the book number.
        library_items[9] = new LibraryItem(10, R.drawable.k10b_cover, R.drawable.k10b, R.string.k10b_title, R.string.k10b_subtitle, 524, 3);
        library_items[10] = new LibraryItem(11, R.drawable.k11b_cover, R.drawable.k11b, R.string.k11b_title, R.string.k11b_subtitle, 524, 3);
        library_items[11] = new LibraryItem(12, R.drawable.k12b_cover, R.drawable.k12b, R.string.k12b_title, R.string.k12b_subtitle, 524, 3);
        library_items[12] = new LibraryItem(13, R.drawable.k13b_cover, R.drawable.k13b, R.string.k13b_title, R.string.k13b_subtitle, 524, 3);
        library_items[13] = new LibraryItem(14, R.drawable.k14b_cover, R.drawable.k14b, R.string.k14b_title, R.string.k14b_subtitle, 524, 3);
        library_items[14] = new LibraryItem(15, R.drawable.k15b_cover, R.drawable.k15b, R.string.k15b_title, R.string.k15b_subtitle, 524, 3);
        library_items[15] = new LibraryItem(16, R.drawable.k16b_cover, R.drawable.k16b, R.string.k16b_title, R.string.k16b_subtitle, 524, 3);
        library_items[16] = new LibraryItem(17, R.drawable.k17b_cover, R.drawable.k17b, R.string.k17b_title, R.string.k17b_subtitle, 524, 3);
        library_items[17] = new LibraryItem(18, R.drawable.k18b_cover, R.drawable.k18b, R.string.k18b_title, R.string.k18b_subtitle, 524, 3);
        library_items[18] = new LibraryItem(19, R.drawable.k19b_cover, R.drawable.k19b, R.string.k19b_title, R.string.k19b_subtitle, 524, 3);
        library_items[19] = new LibraryItem(20, R.drawable.k20b_cover, R.drawable.k20b, R.string.k20b_title, R.string.k20b_subtitle, 524, 3);
        library_items[20] = new LibraryItem(21, R.drawable.k21b_cover, R.drawable.k21b, R.string.k21b_title, R.string.k21b_subtitle, 524, 3);
        library_items[21] = new LibraryItem(22, R.drawable.k22b_cover, R.drawable.k22b, R.string.k22b_title, R.string.k22b_subtitle, 524, 3);
        library_items[22] = new LibraryItem(23, R.drawable.k23b_cover, R.drawable.k23b, R.string.k23b_title, R.string.k23b_subtitle, 524, 3);
        library_items[23] = new LibraryItem(24, R.drawable.k24b_cover, R.drawable.k24b, R.string.k24b_title, R.string.k24b_subtitle, 524, 3);
        library_items[24] = new LibraryItem(25, R.drawable.k25b_cover, R.drawable.k25b, R.string.k25b_title, R.string.k25b_subtitle, 524, 3);
        library_items[25] = new LibraryItem(26, R.drawable.k26b_cover, R.drawable.k26b, R.string.k26b_title, R.string.k26b_subtitle, 524, 3);
        library_items[26] = new LibraryItem(27, R.drawable.k27b_cover, R.drawable.k27b, R.string.k27b_title, R.string.k27b_subtitle, 524, 3);
        library_items[27] = new LibraryItem(28, R.drawable.k28b_cover, R.drawable.k28b, R.string.k28b_title, R.string.k28b_subtitle, 524, 3);
        library_items[28] = new LibraryItem(29, R.drawable.k29b_cover, R.drawable.k29b, R.string.k29b_title, R.string.k29b_subtitle, 524, 3);
        library_items[29] = new LibraryItem(30, R.drawable.k30b_cover, R.drawable.k30b, R.string.k30b_title, R.string.k30b_subtitle, 524, 3);
        library_items[30] = new LibraryItem(31, R.drawable.k31b_cover, R.drawable.k31b, R.string.k31b_title, R.string.k31b_subtitle, 524, 3);
        library_items[31] = new LibraryItem(32, R.drawable.k32b_cover, R.drawable.k32b, R.string.k32b_title, R.string.k32b_subtitle, 524, 3);
        library_items[32] = new LibraryItem(33, R.drawable.k33b_cover, R.drawable.k33b, R.string.k33b_title, R.string.k33b_subtitle, 524, 3);
        library_items[33] = new LibraryItem(34, R.drawable.k34b_cover, R.drawable.k34b, R.string.k34b_title, R.string.k34b_subtitle, 524, 3);
        library_items[34] = new LibraryItem(35, R.drawable.k35b_cover, R.drawable.k35b, R.string.k35b_title, R.string.k35b_subtitle, 524, 3);
        library_items[35] = new LibraryItem(36, R.drawable.k36b_cover, R.drawable.k36b, R.string.k36b_title, R.string.k36b_subtitle, 524, 3);
        library_items[36] = new LibraryItem(37, R.drawable.k37b_cover, R.drawable.k37b, R.string.k37b_title, R.string.k37b_subtitle, 524, 3);
        library_items[37] = new LibraryItem(38, R.drawable.k38b_cover, R.drawable.k38b, R.string.k38b_title, R.string.k38b_subtitle, 524, 3);
        library_items[38] = new LibraryItem(39, R.drawable.k39b_cover, R.drawable.k39b, R.string.k39b_title, R.string.k39b_subtitle, 524, 3);
        library_items[39] = new LibraryItem(40, R.drawable.k40b_cover, R.drawable.k40b, R.string.k40b_title, R.string.k40b_subtitle, 524, 3);
        library_items[40] = new LibraryItem(41, R.drawable.k41b_cover, R.drawable.k41b, R.string.k41b_title, R.string.k41b_subtitle, 524, 3);
        library_items[41] = new LibraryItem(42, R.drawable.k42b_cover, R.drawable.k42b, R.string.k42b_title, R.string.k42b_subtitle, 524, 3);
        library_items[42] = new LibraryItem(43, R.drawable.k43b_cover, R.drawable.k43b, R.string.k43b_title, R.string.k43b_subtitle, 524, 3);
        library_items[43] = new LibraryItem(44, R.drawable.k44b_cover, R.drawable.k44b, R.string.k44b_title, R.string.k44b_subtitle, 524, 3);
        library_items[44] = new LibraryItem(45, R.drawable.k45b_cover, R.drawable.k45b, R.string.k45b_title, R.string.k45b_subtitle, 524, 3);
        library_items[45] = new LibraryItem(46, R.drawable.k46b_cover, R.drawable.k46b, R.string.k46b_title, R.string.k46b_subtitle, 524, 3);
        library_items[46] = new LibraryItem(47, R.drawable.k47b_cover, R.drawable.k47b, R.string.k47b_title, R.string.k47b_subtitle, 524, 3);
        library_items[47] = new LibraryItem(48, R.drawable.k48b_cover, R.drawable.k48b, R.string.k48b_title, R.string.k48b_subtitle, 524, 3);
        library_items[48] = new LibraryItem(49, R.drawable.k49b_cover, R.drawable.k49b, R.string.k49b_title, R.string.k49b_subtitle, 524, 3);
        library_items[49] = new LibraryItem(50, R.drawable.k50b_cover, R.drawable.k50b, R.string.k50b_title, R.string.k50b_subtitle, 524, 3);
        // Books 51 to 115 start a second stem series whose counter restarts at 1, running k1k to
        // k65k, all with 353 pages and grade 4. The stem number is the book number minus 50, so
        // book 115 uses k65k.
        library_items[50] = new LibraryItem(51, R.drawable.k1k_cover, R.drawable.k1k, R.string.k1k_title, R.string.k1k_subtitle, 353, 4);
        library_items[51] = new LibraryItem(52, R.drawable.k2k_cover, R.drawable.k2k, R.string.k2k_title, R.string.k2k_subtitle, 353, 4);
        library_items[52] = new LibraryItem(53, R.drawable.k3k_cover, R.drawable.k3k, R.string.k3k_title, R.string.k3k_subtitle, 353, 4);
        library_items[53] = new LibraryItem(54, R.drawable.k4k_cover, R.drawable.k4k, R.string.k4k_title, R.string.k4k_subtitle, 353, 4);
        library_items[54] = new LibraryItem(55, R.drawable.k5k_cover, R.drawable.k5k, R.string.k5k_title, R.string.k5k_subtitle, 353, 4);
        library_items[55] = new LibraryItem(56, R.drawable.k6k_cover, R.drawable.k6k, R.string.k6k_title, R.string.k6k_subtitle, 353, 4);
        library_items[56] = new LibraryItem(57, R.drawable.k7k_cover, R.drawable.k7k, R.string.k7k_title, R.string.k7k_subtitle, 353, 4);
        library_items[57] = new LibraryItem(58, R.drawable.k8k_cover, R.drawable.k8k, R.string.k8k_title, R.string.k8k_subtitle, 353, 4);
        library_items[58] = new LibraryItem(59, R.drawable.k9k_cover, R.drawable.k9k, R.string.k9k_title, R.string.k9k_subtitle, 353, 4);
        library_items[59] = new LibraryItem(60, R.drawable.k10k_cover, R.drawable.k10k, R.string.k10k_title, R.string.k10k_subtitle, 353, 4);
        library_items[60] = new LibraryItem(61, R.drawable.k11k_cover, R.drawable.k11k, R.string.k11k_title, R.string.k11k_subtitle, 353, 4);
        library_items[61] = new LibraryItem(62, R.drawable.k12k_cover, R.drawable.k12k, R.string.k12k_title, R.string.k12k_subtitle, 353, 4);
        library_items[62] = new LibraryItem(63, R.drawable.k13k_cover, R.drawable.k13k, R.string.k13k_title, R.string.k13k_subtitle, 353, 4);
        library_items[63] = new LibraryItem(64, R.drawable.k14k_cover, R.drawable.k14k, R.string.k14k_title, R.string.k14k_subtitle, 353, 4);
        library_items[64] = new LibraryItem(65, R.drawable.k15k_cover, R.drawable.k15k, R.string.k15k_title, R.string.k15k_subtitle, 353, 4);
        library_items[65] = new LibraryItem(66, R.drawable.k16k_cover, R.drawable.k16k, R.string.k16k_title, R.string.k16k_subtitle, 353, 4);
        library_items[66] = new LibraryItem(67, R.drawable.k17k_cover, R.drawable.k17k, R.string.k17k_title, R.string.k17k_subtitle, 353, 4);
        library_items[67] = new LibraryItem(68, R.drawable.k18k_cover, R.drawable.k18k, R.string.k18k_title, R.string.k18k_subtitle, 353, 4);
        library_items[68] = new LibraryItem(69, R.drawable.k19k_cover, R.drawable.k19k, R.string.k19k_title, R.string.k19k_subtitle, 353, 4);
        library_items[69] = new LibraryItem(70, R.drawable.k20k_cover, R.drawable.k20k, R.string.k20k_title, R.string.k20k_subtitle, 353, 4);
        library_items[70] = new LibraryItem(71, R.drawable.k21k_cover, R.drawable.k21k, R.string.k21k_title, R.string.k21k_subtitle, 353, 4);
        library_items[71] = new LibraryItem(72, R.drawable.k22k_cover, R.drawable.k22k, R.string.k22k_title, R.string.k22k_subtitle, 353, 4);
        library_items[72] = new LibraryItem(73, R.drawable.k23k_cover, R.drawable.k23k, R.string.k23k_title, R.string.k23k_subtitle, 353, 4);
        library_items[73] = new LibraryItem(74, R.drawable.k24k_cover, R.drawable.k24k, R.string.k24k_title, R.string.k24k_subtitle, 353, 4);
        library_items[74] = new LibraryItem(75, R.drawable.k25k_cover, R.drawable.k25k, R.string.k25k_title, R.string.k25k_subtitle, 353, 4);
        library_items[75] = new LibraryItem(76, R.drawable.k26k_cover, R.drawable.k26k, R.string.k26k_title, R.string.k26k_subtitle, 353, 4);
        library_items[76] = new LibraryItem(77, R.drawable.k27k_cover, R.drawable.k27k, R.string.k27k_title, R.string.k27k_subtitle, 353, 4);
        library_items[77] = new LibraryItem(78, R.drawable.k28k_cover, R.drawable.k28k, R.string.k28k_title, R.string.k28k_subtitle, 353, 4);
        library_items[78] = new LibraryItem(79, R.drawable.k29k_cover, R.drawable.k29k, R.string.k29k_title, R.string.k29k_subtitle, 353, 4);
        library_items[79] = new LibraryItem(80, R.drawable.k30k_cover, R.drawable.k30k, R.string.k30k_title, R.string.k30k_subtitle, 353, 4);
        library_items[80] = new LibraryItem(81, R.drawable.k31k_cover, R.drawable.k31k, R.string.k31k_title, R.string.k31k_subtitle, 353, 4);
        library_items[81] = new LibraryItem(82, R.drawable.k32k_cover, R.drawable.k32k, R.string.k32k_title, R.string.k32k_subtitle, 353, 4);
        library_items[82] = new LibraryItem(83, R.drawable.k33k_cover, R.drawable.k33k, R.string.k33k_title, R.string.k33k_subtitle, 353, 4);
        library_items[83] = new LibraryItem(84, R.drawable.k34k_cover, R.drawable.k34k, R.string.k34k_title, R.string.k34k_subtitle, 353, 4);
        library_items[84] = new LibraryItem(85, R.drawable.k35k_cover, R.drawable.k35k, R.string.k35k_title, R.string.k35k_subtitle, 353, 4);
        library_items[85] = new LibraryItem(86, R.drawable.k36k_cover, R.drawable.k36k, R.string.k36k_title, R.string.k36k_subtitle, 353, 4);
        library_items[86] = new LibraryItem(87, R.drawable.k37k_cover, R.drawable.k37k, R.string.k37k_title, R.string.k37k_subtitle, 353, 4);
        library_items[87] = new LibraryItem(88, R.drawable.k38k_cover, R.drawable.k38k, R.string.k38k_title, R.string.k38k_subtitle, 353, 4);
        library_items[88] = new LibraryItem(89, R.drawable.k39k_cover, R.drawable.k39k, R.string.k39k_title, R.string.k39k_subtitle, 353, 4);
        library_items[89] = new LibraryItem(90, R.drawable.k40k_cover, R.drawable.k40k, R.string.k40k_title, R.string.k40k_subtitle, 353, 4);
        library_items[90] = new LibraryItem(91, R.drawable.k41k_cover, R.drawable.k41k, R.string.k41k_title, R.string.k41k_subtitle, 353, 4);
        library_items[91] = new LibraryItem(92, R.drawable.k42k_cover, R.drawable.k42k, R.string.k42k_title, R.string.k42k_subtitle, 353, 4);
        library_items[92] = new LibraryItem(93, R.drawable.k43k_cover, R.drawable.k43k, R.string.k43k_title, R.string.k43k_subtitle, 353, 4);
        library_items[93] = new LibraryItem(94, R.drawable.k44k_cover, R.drawable.k44k, R.string.k44k_title, R.string.k44k_subtitle, 353, 4);
        library_items[94] = new LibraryItem(95, R.drawable.k45k_cover, R.drawable.k45k, R.string.k45k_title, R.string.k45k_subtitle, 353, 4);
        library_items[95] = new LibraryItem(96, R.drawable.k46k_cover, R.drawable.k46k, R.string.k46k_title, R.string.k46k_subtitle, 353, 4);
        library_items[96] = new LibraryItem(97, R.drawable.k47k_cover, R.drawable.k47k, R.string.k47k_title, R.string.k47k_subtitle, 353, 4);
        library_items[97] = new LibraryItem(98, R.drawable.k48k_cover, R.drawable.k48k, R.string.k48k_title, R.string.k48k_subtitle, 353, 4);
        library_items[98] = new LibraryItem(99, R.drawable.k49k_cover, R.drawable.k49k, R.string.k49k_title, R.string.k49k_subtitle, 353, 4);
        library_items[99] = new LibraryItem(100, R.drawable.k50k_cover, R.drawable.k50k, R.string.k50k_title, R.string.k50k_subtitle, 353, 4);
        library_items[100] = new LibraryItem(101, R.drawable.k51k_cover, R.drawable.k51k, R.string.k51k_title, R.string.k51k_subtitle, 353, 4);
        library_items[101] = new LibraryItem(102, R.drawable.k52k_cover, R.drawable.k52k, R.string.k52k_title, R.string.k52k_subtitle, 353, 4);
        library_items[102] = new LibraryItem(103, R.drawable.k53k_cover, R.drawable.k53k, R.string.k53k_title, R.string.k53k_subtitle, 353, 4);
        library_items[103] = new LibraryItem(104, R.drawable.k54k_cover, R.drawable.k54k, R.string.k54k_title, R.string.k54k_subtitle, 353, 4);
        library_items[104] = new LibraryItem(105, R.drawable.k55k_cover, R.drawable.k55k, R.string.k55k_title, R.string.k55k_subtitle, 353, 4);
        library_items[105] = new LibraryItem(106, R.drawable.k56k_cover, R.drawable.k56k, R.string.k56k_title, R.string.k56k_subtitle, 353, 4);
        library_items[106] = new LibraryItem(107, R.drawable.k57k_cover, R.drawable.k57k, R.string.k57k_title, R.string.k57k_subtitle, 353, 4);
        library_items[107] = new LibraryItem(108, R.drawable.k58k_cover, R.drawable.k58k, R.string.k58k_title, R.string.k58k_subtitle, 353, 4);
        library_items[108] = new LibraryItem(109, R.drawable.k59k_cover, R.drawable.k59k, R.string.k59k_title, R.string.k59k_subtitle, 353, 4);
        library_items[109] = new LibraryItem(110, R.drawable.k60k_cover, R.drawable.k60k, R.string.k60k_title, R.string.k60k_subtitle, 353, 4);
        library_items[110] = new LibraryItem(111, R.drawable.k61k_cover, R.drawable.k61k, R.string.k61k_title, R.string.k61k_subtitle, 353, 4);
        library_items[111] = new LibraryItem(112, R.drawable.k62k_cover, R.drawable.k62k, R.string.k62k_title, R.string.k62k_subtitle, 353, 4);
        library_items[112] = new LibraryItem(113, R.drawable.k63k_cover, R.drawable.k63k, R.string.k63k_title, R.string.k63k_subtitle, 353, 4);
        library_items[113] = new LibraryItem(114, R.drawable.k64k_cover, R.drawable.k64k, R.string.k64k_title, R.string.k64k_subtitle, 353, 4);
        library_items[114] = new LibraryItem(115, R.drawable.k65k_cover, R.drawable.k65k, R.string.k65k_title, R.string.k65k_subtitle, 353, 4);
        // Books 116 to 165 use stems k1r to k50r with 193 pages and grade 5. The stem number is
        // the book number minus 115, so book 116 uses k1r and book 165 uses k50r.
        library_items[115] = new LibraryItem(116, R.drawable.k1r_cover, R.drawable.k1r, R.string.k1r_title, R.string.k1r_subtitle, 193, 5);
        library_items[116] = new LibraryItem(117, R.drawable.k2r_cover, R.drawable.k2r, R.string.k2r_title, R.string.k2r_subtitle, 193, 5);
        library_items[117] = new LibraryItem(118, R.drawable.k3r_cover, R.drawable.k3r, R.string.k3r_title, R.string.k3r_subtitle, 193, 5);
        library_items[118] = new LibraryItem(119, R.drawable.k4r_cover, R.drawable.k4r, R.string.k4r_title, R.string.k4r_subtitle, 193, 5);
        library_items[119] = new LibraryItem(120, R.drawable.k5r_cover, R.drawable.k5r, R.string.k5r_title, R.string.k5r_subtitle, 193, 5);
        library_items[120] = new LibraryItem(121, R.drawable.k6r_cover, R.drawable.k6r, R.string.k6r_title, R.string.k6r_subtitle, 193, 5);
        library_items[121] = new LibraryItem(122, R.drawable.k7r_cover, R.drawable.k7r, R.string.k7r_title, R.string.k7r_subtitle, 193, 5);
        library_items[122] = new LibraryItem(123, R.drawable.k8r_cover, R.drawable.k8r, R.string.k8r_title, R.string.k8r_subtitle, 193, 5);
        library_items[123] = new LibraryItem(124, R.drawable.k9r_cover, R.drawable.k9r, R.string.k9r_title, R.string.k9r_subtitle, 193, 5);
        library_items[124] = new LibraryItem(125, R.drawable.k10r_cover, R.drawable.k10r, R.string.k10r_title, R.string.k10r_subtitle, 193, 5);
        library_items[125] = new LibraryItem(126, R.drawable.k11r_cover, R.drawable.k11r, R.string.k11r_title, R.string.k11r_subtitle, 193, 5);
        library_items[126] = new LibraryItem(127, R.drawable.k12r_cover, R.drawable.k12r, R.string.k12r_title, R.string.k12r_subtitle, 193, 5);
        library_items[127] = new LibraryItem(128, R.drawable.k13r_cover, R.drawable.k13r, R.string.k13r_title, R.string.k13r_subtitle, 193, 5);
        library_items[128] = new LibraryItem(129, R.drawable.k14r_cover, R.drawable.k14r, R.string.k14r_title, R.string.k14r_subtitle, 193, 5);
        library_items[129] = new LibraryItem(130, R.drawable.k15r_cover, R.drawable.k15r, R.string.k15r_title, R.string.k15r_subtitle, 193, 5);
        library_items[130] = new LibraryItem(131, R.drawable.k16r_cover, R.drawable.k16r, R.string.k16r_title, R.string.k16r_subtitle, 193, 5);
        library_items[131] = new LibraryItem(132, R.drawable.k17r_cover, R.drawable.k17r, R.string.k17r_title, R.string.k17r_subtitle, 193, 5);
        library_items[132] = new LibraryItem(133, R.drawable.k18r_cover, R.drawable.k18r, R.string.k18r_title, R.string.k18r_subtitle, 193, 5);
        library_items[133] = new LibraryItem(134, R.drawable.k19r_cover, R.drawable.k19r, R.string.k19r_title, R.string.k19r_subtitle, 193, 5);
        library_items[134] = new LibraryItem(135, R.drawable.k20r_cover, R.drawable.k20r, R.string.k20r_title, R.string.k20r_subtitle, 193, 5);
        library_items[135] = new LibraryItem(136, R.drawable.k21r_cover, R.drawable.k21r, R.string.k21r_title, R.string.k21r_subtitle, 193, 5);
        library_items[136] = new LibraryItem(137, R.drawable.k22r_cover, R.drawable.k22r, R.string.k22r_title, R.string.k22r_subtitle, 193, 5);
        library_items[137] = new LibraryItem(138, R.drawable.k23r_cover, R.drawable.k23r, R.string.k23r_title, R.string.k23r_subtitle, 193, 5);
        library_items[138] = new LibraryItem(139, R.drawable.k24r_cover, R.drawable.k24r, R.string.k24r_title, R.string.k24r_subtitle, 193, 5);
        library_items[139] = new LibraryItem(140, R.drawable.k25r_cover, R.drawable.k25r, R.string.k25r_title, R.string.k25r_subtitle, 193, 5);
        library_items[140] = new LibraryItem(141, R.drawable.k26r_cover, R.drawable.k26r, R.string.k26r_title, R.string.k26r_subtitle, 193, 5);
        library_items[141] = new LibraryItem(142, R.drawable.k27r_cover, R.drawable.k27r, R.string.k27r_title, R.string.k27r_subtitle, 193, 5);
        library_items[142] = new LibraryItem(143, R.drawable.k28r_cover, R.drawable.k28r, R.string.k28r_title, R.string.k28r_subtitle, 193, 5);
        library_items[143] = new LibraryItem(144, R.drawable.k29r_cover, R.drawable.k29r, R.string.k29r_title, R.string.k29r_subtitle, 193, 5);
        library_items[144] = new LibraryItem(145, R.drawable.k30r_cover, R.drawable.k30r, R.string.k30r_title, R.string.k30r_subtitle, 193, 5);
        library_items[145] = new LibraryItem(146, R.drawable.k31r_cover, R.drawable.k31r, R.string.k31r_title, R.string.k31r_subtitle, 193, 5);
        library_items[146] = new LibraryItem(147, R.drawable.k32r_cover, R.drawable.k32r, R.string.k32r_title, R.string.k32r_subtitle, 193, 5);
        library_items[147] = new LibraryItem(148, R.drawable.k33r_cover, R.drawable.k33r, R.string.k33r_title, R.string.k33r_subtitle, 193, 5);
        library_items[148] = new LibraryItem(149, R.drawable.k34r_cover, R.drawable.k34r, R.string.k34r_title, R.string.k34r_subtitle, 193, 5);
        library_items[149] = new LibraryItem(150, R.drawable.k35r_cover, R.drawable.k35r, R.string.k35r_title, R.string.k35r_subtitle, 193, 5);
        library_items[150] = new LibraryItem(151, R.drawable.k36r_cover, R.drawable.k36r, R.string.k36r_title, R.string.k36r_subtitle, 193, 5);
        library_items[151] = new LibraryItem(152, R.drawable.k37r_cover, R.drawable.k37r, R.string.k37r_title, R.string.k37r_subtitle, 193, 5);
        library_items[152] = new LibraryItem(153, R.drawable.k38r_cover, R.drawable.k38r, R.string.k38r_title, R.string.k38r_subtitle, 193, 5);
        library_items[153] = new LibraryItem(154, R.drawable.k39r_cover, R.drawable.k39r, R.string.k39r_title, R.string.k39r_subtitle, 193, 5);
        library_items[154] = new LibraryItem(155, R.drawable.k40r_cover, R.drawable.k40r, R.string.k40r_title, R.string.k40r_subtitle, 193, 5);
        library_items[155] = new LibraryItem(156, R.drawable.k41r_cover, R.drawable.k41r, R.string.k41r_title, R.string.k41r_subtitle, 193, 5);
        library_items[156] = new LibraryItem(157, R.drawable.k42r_cover, R.drawable.k42r, R.string.k42r_title, R.string.k42r_subtitle, 193, 5);
        library_items[157] = new LibraryItem(158, R.drawable.k43r_cover, R.drawable.k43r, R.string.k43r_title, R.string.k43r_subtitle, 193, 5);
        library_items[158] = new LibraryItem(159, R.drawable.k44r_cover, R.drawable.k44r, R.string.k44r_title, R.string.k44r_subtitle, 193, 5);
        library_items[159] = new LibraryItem(160, R.drawable.k45r_cover, R.drawable.k45r, R.string.k45r_title, R.string.k45r_subtitle, 193, 5);
        library_items[160] = new LibraryItem(161, R.drawable.k46r_cover, R.drawable.k46r, R.string.k46r_title, R.string.k46r_subtitle, 193, 5);
        library_items[161] = new LibraryItem(162, R.drawable.k47r_cover, R.drawable.k47r, R.string.k47r_title, R.string.k47r_subtitle, 193, 5);
        library_items[162] = new LibraryItem(163, R.drawable.k48r_cover, R.drawable.k48r, R.string.k48r_title, R.string.k48r_subtitle, 193, 5);
        library_items[163] = new LibraryItem(164, R.drawable.k49r_cover, R.drawable.k49r, R.string.k49r_title, R.string.k49r_subtitle, 193, 5);
        library_items[164] = new LibraryItem(165, R.drawable.k50r_cover, R.drawable.k50r, R.string.k50r_title, R.string.k50r_subtitle, 193, 5);
        // Books 166 to 170 use stems k1s to k5s. They keep grade 5 from the previous series but
        // have 983 pages, the largest count in the catalogue. The stem number is the book number
        // minus 165.
        library_items[165] = new LibraryItem(166, R.drawable.k1s_cover, R.drawable.k1s, R.string.k1s_title, R.string.k1s_subtitle, 983, 5);
        library_items[166] = new LibraryItem(167, R.drawable.k2s_cover, R.drawable.k2s, R.string.k2s_title, R.string.k2s_subtitle, 983, 5);
        library_items[167] = new LibraryItem(168, R.drawable.k3s_cover, R.drawable.k3s, R.string.k3s_title, R.string.k3s_subtitle, 983, 5);
        library_items[168] = new LibraryItem(169, R.drawable.k4s_cover, R.drawable.k4s, R.string.k4s_title, R.string.k4s_subtitle, 983, 5);
        library_items[169] = new LibraryItem(170, R.drawable.k5s_cover, R.drawable.k5s, R.string.k5s_title, R.string.k5s_subtitle, 983, 5);
        // Books 171 to 195 switch to a ch prefix, with stems ch1k to ch25k, 65 pages and grade 6.
        // The stem number is the book number minus 170, so book 195 uses ch25k.
        library_items[170] = new LibraryItem(171, R.drawable.ch1k_cover, R.drawable.ch1k, R.string.ch1k_title, R.string.ch1k_subtitle, 65, 6);
        library_items[171] = new LibraryItem(172, R.drawable.ch2k_cover, R.drawable.ch2k, R.string.ch2k_title, R.string.ch2k_subtitle, 65, 6);
        library_items[172] = new LibraryItem(173, R.drawable.ch3k_cover, R.drawable.ch3k, R.string.ch3k_title, R.string.ch3k_subtitle, 65, 6);
        library_items[173] = new LibraryItem(174, R.drawable.ch4k_cover, R.drawable.ch4k, R.string.ch4k_title, R.string.ch4k_subtitle, 65, 6);
        library_items[174] = new LibraryItem(175, R.drawable.ch5k_cover, R.drawable.ch5k, R.string.ch5k_title, R.string.ch5k_subtitle, 65, 6);
        library_items[175] = new LibraryItem(176, R.drawable.ch6k_cover, R.drawable.ch6k, R.string.ch6k_title, R.string.ch6k_subtitle, 65, 6);
        library_items[176] = new LibraryItem(177, R.drawable.ch7k_cover, R.drawable.ch7k, R.string.ch7k_title, R.string.ch7k_subtitle, 65, 6);
        library_items[177] = new LibraryItem(178, R.drawable.ch8k_cover, R.drawable.ch8k, R.string.ch8k_title, R.string.ch8k_subtitle, 65, 6);
        library_items[178] = new LibraryItem(179, R.drawable.ch9k_cover, R.drawable.ch9k, R.string.ch9k_title, R.string.ch9k_subtitle, 65, 6);
        library_items[179] = new LibraryItem(180, R.drawable.ch10k_cover, R.drawable.ch10k, R.string.ch10k_title, R.string.ch10k_subtitle, 65, 6);
        library_items[180] = new LibraryItem(181, R.drawable.ch11k_cover, R.drawable.ch11k, R.string.ch11k_title, R.string.ch11k_subtitle, 65, 6);
        library_items[181] = new LibraryItem(182, R.drawable.ch12k_cover, R.drawable.ch12k, R.string.ch12k_title, R.string.ch12k_subtitle, 65, 6);
        library_items[182] = new LibraryItem(183, R.drawable.ch13k_cover, R.drawable.ch13k, R.string.ch13k_title, R.string.ch13k_subtitle, 65, 6);
        library_items[183] = new LibraryItem(184, R.drawable.ch14k_cover, R.drawable.ch14k, R.string.ch14k_title, R.string.ch14k_subtitle, 65, 6);
        library_items[184] = new LibraryItem(185, R.drawable.ch15k_cover, R.drawable.ch15k, R.string.ch15k_title, R.string.ch15k_subtitle, 65, 6);
        library_items[185] = new LibraryItem(186, R.drawable.ch16k_cover, R.drawable.ch16k, R.string.ch16k_title, R.string.ch16k_subtitle, 65, 6);
        library_items[186] = new LibraryItem(187, R.drawable.ch17k_cover, R.drawable.ch17k, R.string.ch17k_title, R.string.ch17k_subtitle, 65, 6);
        library_items[187] = new LibraryItem(188, R.drawable.ch18k_cover, R.drawable.ch18k, R.string.ch18k_title, R.string.ch18k_subtitle, 65, 6);
        library_items[188] = new LibraryItem(189, R.drawable.ch19k_cover, R.drawable.ch19k, R.string.ch19k_title, R.string.ch19k_subtitle, 65, 6);
        library_items[189] = new LibraryItem(190, R.drawable.ch20k_cover, R.drawable.ch20k, R.string.ch20k_title, R.string.ch20k_subtitle, 65, 6);
        library_items[190] = new LibraryItem(191, R.drawable.ch21k_cover, R.drawable.ch21k, R.string.ch21k_title, R.string.ch21k_subtitle, 65, 6);
        library_items[191] = new LibraryItem(192, R.drawable.ch22k_cover, R.drawable.ch22k, R.string.ch22k_title, R.string.ch22k_subtitle, 65, 6);
        library_items[192] = new LibraryItem(193, R.drawable.ch23k_cover, R.drawable.ch23k, R.string.ch23k_title, R.string.ch23k_subtitle, 65, 6);
        library_items[193] = new LibraryItem(194, R.drawable.ch24k_cover, R.drawable.ch24k, R.string.ch24k_title, R.string.ch24k_subtitle, 65, 6);
        library_items[194] = new LibraryItem(195, R.drawable.ch25k_cover, R.drawable.ch25k, R.string.ch25k_title, R.string.ch25k_subtitle, 65, 6);
        // Books 196 to 200 are five single rows with unnumbered stems (hgk, hgr, hgs, hgklk,
        // hgklr), each with 33 pages and grade 7, the highest grade in the catalogue.
        library_items[195] = new LibraryItem(196, R.drawable.hgk_cover, R.drawable.hgk, R.string.hgk_title, R.string.hgk_subtitle, 33, 7);
        library_items[196] = new LibraryItem(197, R.drawable.hgr_cover, R.drawable.hgr, R.string.hgr_title, R.string.hgr_subtitle, 33, 7);
        library_items[197] = new LibraryItem(198, R.drawable.hgs_cover, R.drawable.hgs, R.string.hgs_title, R.string.hgs_subtitle, 33, 7);
        library_items[198] = new LibraryItem(199, R.drawable.hgklk_cover, R.drawable.hgklk, R.string.hgklk_title, R.string.hgklk_subtitle, 33, 7);
        // Book 200 fills index 199, the last slot, so all 200 slots are assigned and the returned
        // array holds no null entries.
        library_items[199] = new LibraryItem(200, R.drawable.hgklr_cover, R.drawable.hgklr, R.string.hgklr_title, R.string.hgklr_subtitle, 33, 7);

        // Nothing is cached, so a caller that needs isLocked changes to persist must keep this
        // array, or pass its items on, rather than calling createAll again. Each repeated call
        // also allocates 200 new objects.
        return library_items;
    }

}
