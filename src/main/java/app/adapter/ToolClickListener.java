/*
 * Opens a tool screen when a tool tile is tapped. The tapped ValueItem's type code picks one of
 * eight activities, which is started from the adapter's context. This switch is the only mapping
 * from codes to screens here, so adding a tool needs both a new case and an item carrying the
 * matching type. Codes outside 10001 to 10008 match no case and do nothing.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvoro.gongju.activity.ApkGetActivity;
import com.ixvoro.gongju.activity.CalculatorToolActivity;
import com.ixvoro.gongju.activity.PhoneToolActivity;
import com.ixvoro.gongju.activity.ProtractorToolActivity;
import com.ixvoro.gongju.activity.RandomNumberToolActivity;
import com.ixvoro.gongju.activity.RulerToolsActivity;
import com.ixvoro.gongju.activity.SensorToolActivity;
import com.ixvoro.gongju.activity.ZhifuToolsActivity;

import app.tools.core.ValueItem;

public class ToolClickListener implements View.OnClickListener {
    public final ToolsAdapter adapter;
    public final ValueItem item;

    public ToolClickListener(ToolsAdapter adapter, ValueItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Activities are started from the adapter's context with no extra intent flags. That
        // context should therefore be an Activity, because starting from a non-activity context
        // requires FLAG_ACTIVITY_NEW_TASK.
        switch (item.type){
            case 10001:
                adapter.context.startActivity(new Intent(adapter.context, RandomNumberToolActivity.class));
                break;
            case 10002:
                adapter.context.startActivity(new Intent(adapter.context, ZhifuToolsActivity.class));
                break;
            case 10003:
                adapter.context.startActivity(new Intent(adapter.context, RulerToolsActivity.class));
                break;
            case 10004:
                adapter.context.startActivity(new Intent(adapter.context, ProtractorToolActivity.class));
                break;
            case 10005:
                adapter.context.startActivity(new Intent(adapter.context, PhoneToolActivity.class));
                break;
            case 10006:
                adapter.context.startActivity(new Intent(adapter.context, CalculatorToolActivity.class));
                break;
            case 10007:
                adapter.context.startActivity(new Intent(adapter.context, SensorToolActivity.class));
                break;
            case 10008:
                adapter.context.startActivity(new Intent(adapter.context, ApkGetActivity.class));
                break;
        }
    }
}
