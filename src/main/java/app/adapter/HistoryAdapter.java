/*
 * Shows saved records from a string-keyed map in a RecyclerView, one row per map entry. Each row's
 * holder caches three text views. onBindViewHolder turns the list position into a map key counting
 * down from the last index. It then fills the row from that record, or writes a fixed error text
 * into all three fields when the theme or answer is empty. The timestamp is treated as
 * milliseconds since the epoch and formatted as date and time.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.gongju.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.tools.core.BatteryRecord;

public class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Keys are expected to be the decimal strings "0" up to size-1, since binding builds keys from
     * that range only.
     */
    public HashMap<String, BatteryRecord> records;
    public Context context;

    class HistoryViewHolder extends RecyclerView.ViewHolder{
        public TextView titleText;
        public TextView timeText;
        public TextView answerText;
        public HistoryViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.theme_value);
            timeText = view.findViewById(R.id.time_value);
            answerText = view.findViewById(R.id.answer_value);
        }
    }

    public HistoryAdapter(Context context, HashMap<String, BatteryRecord> records){
        this.context = context;
        this.records = records;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the inflater does not apply the row root's own layout
        // attributes against a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.random_history_item, null);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // Records are keyed by their index; the newest is shown first
        position = records.size() - 1 - position;
        // With 5 records, position 0 reads key "4" and position 4 reads key "0"; a missing key
        // yields null.
        BatteryRecord record = records.get("" + position);
        // When the record is null nothing is set, so a recycled row keeps the text it showed
        // before.
        if (record != null) {
            if (!TextUtils.isEmpty(record.theme) && !TextUtils.isEmpty(record.timestamp + "") && !TextUtils.isEmpty(record.answer)) {
                viewHolder.titleText.setText(record.theme);
                // A new formatter is built on every bind; the pattern gives 24-hour time with
                // seconds.
                viewHolder.timeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(record.timestamp)));
                viewHolder.answerText.setText(record.answer);
            } else {
                viewHolder.titleText.setText("保存错误");
                viewHolder.timeText.setText("保存错误");
                viewHolder.answerText.setText("保存错误");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size is also the base of the reverse key mapping, so it must match the count of keys
        // 0..size-1.
        return records.size();
    }
}
