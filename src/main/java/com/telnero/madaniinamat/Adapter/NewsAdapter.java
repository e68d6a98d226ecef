/*
 * Shows a RecyclerView of NewsModel items as single text rows and reports a tapped row's index to
 * the host through onItemClick.select. The host owns the list and decides what a tap opens.
 */
package com.telnero.madaniinamat.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnero.madaniinamat.Interface.onItemClick;
import com.telnero.madaniinamat.Models.NewsModel;
import com.telnero.madaniinamat.R;

import java.util.List;

public class NewsAdapter  extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    List<NewsModel> list;
    Context context;
    onItemClick itemClick;

    public NewsAdapter(Context context, List<NewsModel> list, onItemClick itemClick) {
        this.list = list;
        this.context = context;
        this.itemClick=itemClick;

    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflating with the parent and attachToRoot false keeps the row layout's own params and
         // leaves attaching the view to RecyclerView.
         View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_custom_layout, parent, false);
        return new NewsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsAdapter.ViewHolder holder, final int position) {
        final NewsModel news = list.get(position);
        // The title view is filled from getNewsurl, not from any separate title field.
        holder.news_title.setText(news.getNewsurl());

        holder.news_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound. The host maps it back
                // into its own list.
                itemClick.select(position);


            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Keeps the title view so that rebinding a recycled row skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView news_title;

        public ViewHolder(View itemView) {
            super(itemView);

            news_title = itemView.findViewById(R.id.news_title);

        }
    }

}
