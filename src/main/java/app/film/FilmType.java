package app.film;

import android.util.SizeF;

/**
 * 定義底片類型，包含尺寸與顯示資訊。
 *
 * 包含 Mini、Square、Wide 三種 Weldevik 底片格式。
 */
public enum FilmType {
    // Mini - 比例 3:4
    MINI(0, 697, 26.5f, 60f, 644f, 939f, "3:4", "mini"),

    // Square - 比例 1:1
    SQUARE(1, 929, 35.5f, 70.5f, 858f, 929f, "1:1", "sq"),

    // Wide - 比例 4:3
    WIDE(2, 1394, 29.5f, 75f, 1330f, 924f, "4:3", "wide"),

    // Non-weldevik
    NON_WELDEVIK(3),

    // Auto（自動選擇）
    AUTO(4);

    // ===================== Fields =====================

    public final int id;                  // 對應底片類型 ID

    public final int pixelWidth;          // 像素寬度
    public final int pixelHeight;         // 像素高度（固定為 1110）
    public final float innerWidth;
    public final float innerHeight;
    public final float outerWidth;
    public final float outerHeight;

    public final String ratioLabel;       // 比例標記字串（例如 3:4）
    public final String shortName;        // 簡短名稱（mini / wide / sq）


    // ===== 建構子（未指定尺寸的底片類型使用預設值）=====
    FilmType(int id) {
        // Types without dimensions get pixel width 1110, all inner and outer sizes 0, and the
        // "3:4" / "mini" labels.
        this(id, 1110, 0f, 0f, 0f, 0f, "3:4", "mini");
    }

    // ===== 建構子（給各底片類型）=====
    FilmType(int id,
             int pixelWidth,
             float innerWidth,
             float innerHeight,
             float outerWidth,
             float outerHeight,
             String ratioLabel,
             String shortName) {

        this.id = id;

        this.pixelWidth = pixelWidth;
        // The pixelWidth argument is used, but the height is always 1110 whatever a constant
        // passes.
        this.pixelHeight = 1110;

        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.outerWidth = outerWidth;
        this.outerHeight = outerHeight;

        this.ratioLabel = ratioLabel;
        this.shortName = shortName;
    }

    /** The card's size in pixels, read as width and height (Kotlin callers). */
    public int getWidth() {
        return pixelWidth;
    }

    public int getHeight() {
        return pixelHeight;
    }

    /** FilmTypes' helpers where callers look for them: FilmType.fromFilmNumber and FilmType.Companion. */
    public static final FilmTypes Companion = new FilmTypes();

    public static FilmType fromFilmNumber(Integer type) {
        return FilmTypes.fromFilmNumber(type);
    }

    public static int toFilmNumber(FilmType filmType) {
        return FilmTypes.toFilmNumber(filmType);
    }

    // ================= Helper =================

    public static final class FilmTypes {

        /**
         * 取得底片的尺寸。
         */
        public static SizeF sizeOf(FilmType filmType) {
            // Indexed by id: MINI 179, SQUARE 234, WIDE 350, NON_WELDEVIK 0, AUTO 0. Every type gets
            // height 280. Every id from 0 to 4 has an entry here.
            final Float[] filmWidths  = {179.0f, 234.0f, 350.0f, 0.0f, 0.0f};
        final Float filmHeight    = 280.0f;
            return new SizeF(filmWidths[filmType.id],filmHeight);
        }

        /**
         * 根據底片類型回傳對應的底片編號。
         */
        public static int toFilmNumber(FilmType filmType) {
            // This numbering is not the one fromFilmNumber reads. Here MINI is 1 and SQUARE is 2,
            // while fromFilmNumber maps 1 to SQUARE. NON_WELDEVIK falls to the default 1.
            switch (filmType) {
                case MINI:
                    return 1;
                case SQUARE:
                    return 2;
                case WIDE:
                    return 3;
                case AUTO:
                    return 4;
                default:
                    return 1;
            }
        }

        // ===================== Helpers =====================

        /**
         * 根據類型取得對應的底片類型定義。
         */
        public static FilmType fromFilmNumber(Integer type) {
            // Null, 0 and any value outside 1 to 4 all give MINI.
            if (type != null && type == 1) {
                return FilmType.SQUARE;
            } else if (type != null && type == 2) {
                return FilmType.WIDE;
            } else if (type != null && type ==3) {
                return FilmType.NON_WELDEVIK;
            } else if (type != null && type == 4) {
                return FilmType.AUTO;
            }
            else {
                return FilmType.MINI;
            }
        }

        /**
         * 回傳底片的長寬比（Wide 為高除以寬，其餘為寬除以高，Non-weldevik 為 1）。
         */
        public static float aspectRatio(FilmType cardType) {
            float answer;
            // WIDE gives 280 / 350 = 0.8. MINI gives 179 / 280 ≈ 0.639 and SQUARE gives 234 / 280
            // ≈ 0.836. NON_WELDEVIK is fixed at 1 without reading sizeOf.
            if(cardType == WIDE) {
                SizeF sizeF = sizeOf(cardType);
                answer =sizeF.getHeight()/sizeF.getWidth();
            } else if(cardType == NON_WELDEVIK){
                answer =1F;
            }
            else{
                SizeF sizeF = sizeOf(cardType);
                answer =sizeF.getWidth()/sizeF.getHeight();
            }
            return answer;
        }
    }
}
