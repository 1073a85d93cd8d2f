/*
 * Turns a list of camera-model sections into one flat list of rows: an optional header for each
 * section, then one row for each model. locate maps a flat position to a section and a row, and
 * getItemCount must give the same total, because both read showSections and treat a null imageList
 * as empty. Binding fills a header with the category name, or fills a model row with its icon,
 * name and selected state. A tap finds its row again at tap time, flips isSelected on the shared
 * model and tells onToggle.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsadex.instaxup.R;

import java.io.File;
import java.util.ArrayList;

import camera.model.CameraImageList;
import camera.model.CameraModelSection;
import kotlin.jvm.functions.Function3;

/**
 * The profile screen's camera models: one cell a model (its icon from files/resources/profile and
 * its name), grouped by category, with a header a category when showSections is set. A tap flips
 * the model's selection and hands (section, row, position) to onToggle.
 */
public final class CameraModelAdapter extends RecyclerView.Adapter<CameraModelAdapter.Holder> {
    private final Context context;
    /**
     * This is the caller's own list, not a copy, so taps write isSelected straight into the
     * caller's models.
     */
    private final ArrayList<CameraModelSection> sections;
    private final Function3<Integer, Integer, Integer, ?> onToggle;
    /**
     * Adds or removes one header row for each section, which changes every position and the item
     * count; the adapter sends no notify when it changes.
     */
    public boolean showSections = true;

    public CameraModelAdapter(Context context, ArrayList<CameraModelSection> sections, Function3<Integer, Integer, Integer, ?> onToggle) {
        this.context = context;
        this.sections = sections;
        this.onToggle = onToggle;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.imgCameraModel);
            name = view.findViewById(R.id.txtCameraModel);
        }
    }

    /** {section, row}, row -1 for a section header. */
    private int[] locate(int position) {
        // Walks the sections and keeps at as the flat position of the current section's first row.
        // Sizes 2 and 3 with headers give header 0, rows 1 to 2, header 3 and rows 4 to 6, so 4
        // maps to {1, 0}. Without headers, 2 maps to {1, 0}.
        int at = 0;
        for (int s = 0; s < sections.size(); s++) {
            ArrayList<CameraImageList> models = sections.get(s).imageList;
            int size = models != null ? models.size() : 0;
            if (showSections) {
                if (position == at) return new int[]{s, -1};
                at++;
            }
            if (position < at + size) return new int[]{s, position - at};
            at += size;
        }
        // Any position at or past getItemCount lands here.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (CameraModelSection section : sections) {
            // With sizes 2 and 3 and headers on, this gives 2+1+3+1 = 7, the same total that
            // locate walks.
            count += (section.imageList != null ? section.imageList.size() : 0) + (showSections ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a header and 0 is a model row; onCreateViewHolder picks the layout by this
        // number.
        return locate(position)[1] < 0 ? 1 : 0;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_camera_model_header : R.layout.item_camera_model;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        int[] at = locate(position);
        CameraModelSection section = sections.get(at[0]);
        if (at[1] < 0) {
            holder.name.setText(section.categoryName);
            return;
        }
        // imageList is not null here, because locate only returns a row of 0 or more for a section
        // with models in it.
        CameraImageList model = section.imageList.get(at[1]);
        holder.name.setText(model.deviceName);
        File icon = new File(context.getFilesDir(), "resources/profile/" + model.deviceImageName + ".png");
        // Sets null when the file is missing, so a reused holder does not keep the previous
        // model's icon.
        holder.image.setImageBitmap(icon.exists() ? BitmapFactory.decodeFile(icon.getPath()) : null);
        holder.itemView.setSelected(model.isSelected);
        holder.itemView.setOnClickListener(v -> {
            // Uses the position at tap time, not the one from binding, because rows may have moved
            // since; it is NO_POSITION while the row is being removed.
            int now = holder.getBindingAdapterPosition();
            if (now == RecyclerView.NO_POSITION) return;
            int[] place = locate(now);
            CameraImageList tapped = sections.get(place[0]).imageList.get(place[1]);
            // The flip comes before onToggle, so the callback sees the new state;
            // notifyItemChanged then rebinds to show it.
            tapped.isSelected = !tapped.isSelected;
            onToggle.invoke(place[0], place[1], now);
            notifyItemChanged(now);
        });
    }
}
