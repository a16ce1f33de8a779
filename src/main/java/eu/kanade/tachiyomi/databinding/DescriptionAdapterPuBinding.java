/*
 * Binds a description layout with a LinearLayout root holding a card and seven children: genre,
 * pages, rating, size and uploader text views, a more_info button and a rating bar. bind checks
 * eight ids in a fixed order, each nested inside the previous success, and constructs the binding
 * only when all are found. The card is tested for presence but not kept. The first missing id
 * aborts binding with a NullPointerException.
 */
package eu.kanade.tachiyomi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.sqlite.SQLite;

import app.komikku.R;

import com.google.android.material.textview.MaterialTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class DescriptionAdapterPuBinding {
    public final LinearLayout rootView;
    public final MaterialTextView genre;
    public final Button moreInfo;
    public final MaterialTextView pages;
    public final MaterialTextView rating;
    public final MaterialRatingBar ratingBar;
    public final MaterialTextView size;
    public final MaterialTextView uploader;

    public DescriptionAdapterPuBinding(LinearLayout rootView, MaterialTextView genre, Button moreInfo,
            MaterialTextView pages, MaterialTextView rating, MaterialRatingBar ratingBar, MaterialTextView size,
            MaterialTextView uploader) {
        this.rootView = rootView;
        this.genre = genre;
        this.moreInfo = moreInfo;
        this.pages = pages;
        this.rating = rating;
        this.ratingBar = ratingBar;
        this.size = size;
        this.uploader = uploader;
    }

    /**
     * viewId starts at the card id and moves forward one id per successful lookup, so at the throw
     * it holds the id of the view that was missing.
     */
    public static DescriptionAdapterPuBinding bind(View view) {
        int viewId = R.id.cardView;
        if ((CardView) SQLite.findChildViewById(R.id.cardView, view) != null) {
            viewId = R.id.genre;
            MaterialTextView genre = (MaterialTextView) SQLite.findChildViewById(R.id.genre, view);
            if (genre != null) {
                viewId = R.id.more_info;
                Button button = (Button) SQLite.findChildViewById(R.id.more_info, view);
                if (button != null) {
                    viewId = R.id.pages;
                    MaterialTextView pages = (MaterialTextView) SQLite.findChildViewById(R.id.pages, view);
                    if (pages != null) {
                        viewId = R.id.rating;
                        MaterialTextView rating = (MaterialTextView) SQLite.findChildViewById(R.id.rating, view);
                        if (rating != null) {
                            viewId = R.id.rating_bar;
                            // Unlike the Eh binding, no rating_layout lookup follows the rating
                            // bar, so this layout binds without one.
                            MaterialRatingBar bar = (MaterialRatingBar) SQLite.findChildViewById(R.id.rating_bar, view);
                            if (bar != null) {
                                viewId = R.id.size;
                                MaterialTextView size = (MaterialTextView) SQLite.findChildViewById(R.id.size, view);
                                if (size != null) {
                                    viewId = R.id.uploader;
                                    MaterialTextView uploader = (MaterialTextView) SQLite.findChildViewById(R.id.uploader,
                                            view);
                                    if (uploader != null) {
                                        // Only reached after all eight lookups succeed; the view
                                        // passed in becomes rootView and must be a LinearLayout,
                                        // or the cast throws.
                                        return new DescriptionAdapterPuBinding((LinearLayout) view, genre, button,
                                                pages, rating, bar, size, uploader);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name; an id that the view's resources
        // do not know would throw Resources.NotFoundException here instead.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
