/*
 * Drives a RecyclerView over one flat list of Items in which each HEADER row is followed by its
 * CHILD rows; tapping a header hides or restores those children. Collapsing moves the children out
 * of data into the header's invisibleChildren, and expanding inserts them back after the header,
 * so a null invisibleChildren marks an expanded header. Header binding also caches the typeface
 * that later child binds apply. Icons and line spacing follow the "cat_id", "font_name" and
 * "Language" preferences.
 */
package com.telnero.madaniinamat.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.TypeFace;

import java.util.ArrayList;
import java.util.List;

public class ExpandableListAdapterextends extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER = 0;
    public static final int CHILD = 1;
    private List<Item> data;
    Typeface typeface;
    Context context;
    public SharedPreferences pref;

    /**
     * Leaves context and pref unset, yet binding and istab read both, so only the two-argument
     * constructor gives a usable adapter.
     */
    public ExpandableListAdapterextends(List<Item> data) {
        this.data = data;
    }

    public ExpandableListAdapterextends(List<Item> data, Context context) {
        this.data = data;
        this.context = context;
        pref = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Converts dp to pixels: at density 2.0 the child row gets 36 px of left padding and 10 px
        // above and below.
        float dp = context.getResources().getDisplayMetrics().density;
        int leftPadding = (int) (18 * dp);
        int topBottomPadding = (int) (5 * dp);
        View view = null;
        switch (viewType) {
            case HEADER:
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_header, parent, false);
                return new ListHeaderViewHolder(view);
            case CHILD:
                TextView itemTextView = new TextView(context);
                itemTextView.setPadding(leftPadding, topBottomPadding, 0, topBottomPadding);
                itemTextView.setTextColor(Color.parseColor("#000000"));
                itemTextView.setBackgroundColor(Color.parseColor("#ececee"));
                // The size 25 is in sp, because setTextSize(float) uses scaled pixels.
                if (istab()) {
                    itemTextView.setTextSize(25);
                }
                itemTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(itemTextView) {
                };
        }

        // Reached only for a view type other than HEADER or CHILD.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Item item = data.get(position);
        switch (item.type) {
            case HEADER:
                final ListHeaderViewHolder headerHolder = (ListHeaderViewHolder) holder;
                headerHolder.headerItem = item;
                // Stored in the field so that CHILD rows, which do not look it up themselves,
                // reuse the typeface from the latest header bind. The "font_name" key defaults to
                // "ur".
                typeface = TypeFace.get(context, pref.getString("font_name", "ur"));
                headerHolder.parenttext.setTypeface(typeface);
                // The size comes from a string resource parsed as a float, so that resource must
                // hold a plain number.
                headerHolder.parenttext.setTextSize(Float.parseFloat(context.getResources().getString(R.string.font_size_20)));
                headerHolder.parenttext.setText(item.text);
                // For "si", the line spacing gains 15 dp on top of the normal height, with a
                // multiplier of 1.
                if (pref.getString("Language", "en").equals("si")) {
                    headerHolder.parenttext.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                            context.getResources().getDisplayMetrics()), 1f);
                }
                // isexpand picks the icons. An expanded header gets the category icons through
                // loadCategoryIcons, and a collapsed one gets the selected notes pair.
                if (item.isexpand()) {
                    loadCategoryIcons(headerHolder.leftimg, headerHolder.rightimg);
                } else {
                    headerHolder.rightimg.setImageResource(R.mipmap.notes_icon_slected);
                    headerHolder.leftimg.setImageResource(R.mipmap.notes_arrow_selectedd);
                }
                headerHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {

                        if (item.invisibleChildren == null) {
                            // Collapse: move the following child rows into invisibleChildren
                            headerHolder.rightimg.setImageResource(R.mipmap.notes_icon_slected);
                            headerHolder.leftimg.setImageResource(R.mipmap.notes_arrow_selectedd);
                            item.setIsexpand(false);
                            item.invisibleChildren = new ArrayList<Item>();
                            // indexOf compares by identity, because Item does not override equals,
                            // so the header's current row is found even after earlier headers have
                            // shifted it. For example, data [H, c1, c2, H2] with pos 0 removes c1
                            // then c2, leaving [H, H2] and invisibleChildren [c1, c2].
                            int pos = data.indexOf(headerHolder.headerItem);
                            // The loop stops at the next HEADER or at the end of the list, so only
                            // this header's run of children is taken.
                            while (data.size() > pos + 1 && data.get(pos + 1).type == CHILD) {
                                item.invisibleChildren.add(data.remove(pos + 1));
                            }
                            notifyDataSetChanged();
                        } else {
                            // Expand: reinsert the hidden child rows after the header
                            loadCategoryIcons(headerHolder.leftimg, headerHolder.rightimg);
                            item.setIsexpand(true);
                            int pos = data.indexOf(headerHolder.headerItem);
                            int index = pos + 1;
                            for (Item child : item.invisibleChildren) {
                                // Incrementing index keeps the children in their original order
                                // directly after the header.
                                data.add(index, child);
                                index++;
                            }
                            notifyDataSetChanged();
                            // Reset after reinsertion so that the next tap collapses the header
                            // again.
                            item.invisibleChildren = null;
                        }
                    }
                });
                break;
            case CHILD:
                TextView itemTextView = (TextView) holder.itemView;
                itemTextView.setTypeface(typeface);
                itemTextView.setText(Html.fromHtml(data.get(position).text));
                if (pref.getString("Language", "en").equals("si")) {
                    itemTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                            context.getResources().getDisplayMetrics()), 1f);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The Item's type, HEADER (0) or CHILD (1), is passed to onCreateViewHolder as viewType.
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private static class ListHeaderViewHolder extends RecyclerView.ViewHolder {
        public Item headerItem;
        TextView parenttext;
        ImageView leftimg, rightimg;
        LinearLayout layout;

        public ListHeaderViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            leftimg = itemView.findViewById(R.id.leftimg);
            parenttext = itemView.findViewById(R.id.parenttext);
            rightimg = itemView.findViewById(R.id.rightimg);
        }
    }

    /**
     * One row of the list. For a HEADER, invisibleChildren holds its hidden rows while collapsed
     * and is null while expanded.
     */
    public static class Item {
        public int type;
        public String text;
        boolean isexpand;
        public List<Item> invisibleChildren;

        public Item() {
        }

        public Item(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public boolean isexpand() {
            return isexpand;
        }

        public void setIsexpand(boolean isexpand) {
            this.isexpand = isexpand;
        }
    }

    /**
     * The cat_id values 1, 2 and 3 each load their own arrow and notes icon through Glide. Any
     * other value leaves both images unchanged.
     */
    private void loadCategoryIcons(ImageView leftimg, ImageView rightimg) {
        if (pref.getString("cat_id", "").equals("1")) {
            Glide.with(context).load(R.mipmap.notes_arrowseven).into(leftimg);
            Glide.with(context).load(R.mipmap.notes_iconseven).into(rightimg);
        } else if (pref.getString("cat_id", "").equals("2")) {
            Glide.with(context).load(R.mipmap.notes_arrowsix).into(leftimg);
            Glide.with(context).load(R.mipmap.notes_iconsix).into(rightimg);
        } else if (pref.getString("cat_id", "").equals("3")) {
            Glide.with(context).load(R.mipmap.notes_icon).into(rightimg);
            Glide.with(context).load(R.mipmap.notes_arrow).into(leftimg);
        }
    }

    /**
     * A device that reports no phone radio (PHONE_TYPE_NONE) counts as a tablet here.
     */
    public boolean istab() {
        TelephonyManager manager
                = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
    }
}
