/*
 * Lists languages in a RecyclerView, highlighting the one whose code equals currentlang, and
 * reports each tap to the onItemClick callback as a row position. The caller decides what a tap
 * does, and setCurrentlang then moves the highlight by rebinding every row.
 */
package com.telnero.madaniinamat.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnero.madaniinamat.Interface.onItemClick;
import com.telnero.madaniinamat.Models.LanguageModel;
import com.telnero.madaniinamat.R;

import java.util.ArrayList;

public class LanguageSelectAdapter extends RecyclerView.Adapter<LanguageSelectAdapter.ViewHolder> {
ArrayList<LanguageModel> languages;
String currentlang;
onItemClick click;
Context context;

    public LanguageSelectAdapter(ArrayList<LanguageModel> languages, String currentlang,Context context,onItemClick click) {
        this.languages = languages;
        this.currentlang = currentlang;
        this.click = click;
        this.context=context;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so both the old and the new selection repaint.
     */
    public void setCurrentlang(String currentlang) {
        this.currentlang = currentlang;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.lang_selection_customlayout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.lang_name.setText(languages.get(position).getLanguageName());
       // Both branches set the text and background colour, so a recycled row never keeps a
       // previous row's highlight. The matched row gets white text on green, and the others get
       // black on white.
       if (currentlang.equals(languages.get(position).getLangCode())){
           holder.lang_name.setTextColor(context.getResources().getColor(R.color.white));
           holder.name_bg.setBackgroundColor(context.getResources().getColor(R.color.green));
       }else {
           holder.name_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
           holder.lang_name.setTextColor(context.getResources().getColor(R.color.black));
       }


        // The listener captures the position at bind time and passes it to select unchanged,
        // leaving the lookup in languages to the callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                click.select(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
           LinearLayout name_bg;
           TextView lang_name;
           public ViewHolder(@NonNull View itemView) {
               super(itemView);
               name_bg=itemView.findViewById(R.id.name_bg);
               lang_name=itemView.findViewById(R.id.lang_name);
           }
       }
}
