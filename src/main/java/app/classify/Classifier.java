/*
 * Defines a detector contract whose one method turns a bitmap into a list of Recognition results.
 * Each result carries an id, a title, a confidence, a bounding box and a film type derived from
 * its title when it is built.
 */
package app.classify;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.film.FilmType;

import java.util.ArrayList;

public abstract interface Classifier {
    public static final class Recognition {

        public final String id;

        public final String title;

        public final Float confidence;

        public final RectF location;

        /**
         * Unlike the other fields this one is not final, so callers can reassign the film type
         * after construction.
         */
        public FilmType filmType;

        public Recognition(String id, String title, Float confidence, RectF location) {
            this.id = id;
            this.title = title;
            this.confidence = confidence;
            this.location = location;
            // Only the exact, case-sensitive titles "Wide", "Mini" and "SQ" map to an weldevik film
            // type. A null title or any other title yields NON_WELDEVIK.
            filmType = this.title != null ? this.title.equals("Wide") ? FilmType.WIDE : this.title.equals("Mini") ? FilmType.MINI : this.title.equals("SQ") ? FilmType.SQUARE : FilmType.NON_WELDEVIK : FilmType.NON_WELDEVIK;
        }

        /**
         * Builds "title (confidence%)" from whichever parts are present, for example title "Mini"
         * with confidence 0.873 gives "Mini (87.3%)".
         */
        @Override
        public String toString() {

            String resultString = "";

            if (title != null) {
                resultString += title + " ";
            }

            if (confidence != null) {
                String c = String.format("(%.1f%%)\n", confidence * 100.0f);
                resultString += c;
            }

            resultString += "\n";

            // Trimming strips the trailing space and newlines, so a null title and null confidence
            // yield an empty string.
            resultString = resultString.trim();

            return resultString;

        }
    }

    ArrayList<Recognition> recognizeImage(Bitmap bitmap);
}
