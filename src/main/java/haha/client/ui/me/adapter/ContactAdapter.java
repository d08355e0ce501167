/*
 * Turns an array of city names into rows sorted by their uppercase pinyin and shows them with a
 * letter header over the first row of each letter. The constructor does all conversion and sorting
 * once, and getScrollPosition and the bind code then read the same sorted list through getLetter.
 * A tap posts the city on the RxBus and finishes the hosting activity.
 */
package haha.client.ui.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.icu.text.Transliterator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import haha.client.R;
import haha.client.rxbus.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import work.wanghao.rxbus2.RxBus;

/**
 * City names sorted by the first letter of their pinyin, a letter title over the first city of each letter.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    /**
     * Must be an Activity: it inflates the rows and is cast to Activity and finished on a tap.
     */
    private Context mContext;
    /**
     * Sorted rows; each holds {pinyin, name}.
     */
    private List<String[]> mContactList = new ArrayList<>();

    public ContactAdapter(Context context, String[] contactNames) {
        mContext = context;
        // Han-Latin/Names gives pinyin readings, Latin-ASCII drops tone marks and Any-Upper
        // uppercases, so 北京 becomes BEI JING, then BEIJING once the spaces go.
        Transliterator transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Any-Upper");
        for (String name : contactNames) {
            String pinyin = name == null ? "" : transliterator.transliterate(name).replace(" ", "");
            // ContactComparator reads the first character, so an empty pinyin sorts as "#".
            mContactList.add(new String[]{pinyin.isEmpty() ? "#" : pinyin, name});
        }
        ContactComparator comparator = new ContactComparator();
        Collections.sort(mContactList, (l, r) -> {
            int result = comparator.compare(l[0], r[0]);
            // When the comparator ties, the full pinyin decides, so BAODING sorts before BEIJING.
            // Collections.sort is stable, so rows with identical pinyin keep their input order.
            return result != 0 ? result : l[0].compareTo(r[0]);
        });
    }

    /**
     * Position of the first city under the letter, or -1 when no city has it.
     */
    public int getScrollPosition(String character) {
        // A linear scan that returns the first matching row, so the query must be one uppercase
        // letter or #; a lowercase letter never matches.
        for (int i = 0; i < mContactList.size(); i++) {
            if (getLetter(i).equals(character)) {
                return i;
            }
        }
        return -1;
    }

    private String getLetter(int position) {
        // Pinyin is never empty because the constructor stores # instead, so charAt(0) cannot
        // fail. A leading digit or any character outside A–Z also maps to #.
        char c = mContactList.get(position)[0].charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        String name = mContactList.get(position)[1];
        String letter = getLetter(position);
        holder.character.setText(letter);
        // Visibility is set in both branches because holders are recycled. With rows BAODING,
        // BEIJING, CHENGDU, the header shows only at 0 (B) and 2 (C).
        holder.character.setVisibility(position == 0 || !letter.equals(getLetter(position - 1)) ? View.VISIBLE : View.GONE);
        holder.name.setText(name);
        // MyActivity.getCity receives the picked city.
        holder.name.setOnClickListener(v -> {
            RxBus.Companion.get().post(new City(name));
            ((Activity) mContext).finish();
        });
    }

    @Override
    public int getItemCount() {
        return mContactList.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        TextView character;
        TextView name;

        ContactHolder(View itemView) {
            super(itemView);
            character = (TextView) itemView.findViewById(R.id.character);
            name = (TextView) itemView.findViewById(R.id.contact_name);
        }
    }
}
