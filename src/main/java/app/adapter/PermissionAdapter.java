/*
 * Lists permission strings in a RecyclerView, showing a display name, whether the permission is
 * granted, and a tappable text. Tapping that text sends the permission to the adapter's listener
 * through PermissionUseClickListener. Binding maps three known manifest permissions to display
 * names and reads grant state from AppHelper on every bind. Because of that, notifying the adapter
 * after the user changes a permission is enough to refresh the status text.
 */
package app.adapter;

import a.a.a.AppHelper;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.gongju.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionAdapter extends RecyclerView.Adapter{
    /**
     * This initial list is replaced by the constructor's argument, so the caller's list is the one
     * shown.
     */
    public List<String> permissions= new ArrayList<>();
    public Context context;
    public PermissionSelectListener listener;

    class PermissionViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public TextView switchText;
        public TextView useText;

        public PermissionViewHolder(View itemView){
            super(itemView);
            nameText = itemView.findViewById(R.id.permission_name);
            switchText = itemView.findViewById(R.id.permission_switch);
            useText = itemView.findViewById(R.id.permission_use);
        }
    }

    /**
     * The interface declares no methods. PermissionUseClickListener casts the listener to
     * PermissionOpener before calling it, so any listener passed in must be that type.
     */
    public interface PermissionSelectListener{}

    public PermissionAdapter(Context context, List<String> permissions, PermissionSelectListener listener){
        this.permissions = permissions;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        PermissionViewHolder viewHolder = (PermissionViewHolder) holder;
        String permissionManifestName = permissions.get(position);
        // Any permission outside the three checked below keeps this empty name, and the use text
        // is then built around an empty name.
        String permissionName = "";
        if (Manifest.permission.READ_PHONE_STATE.equals(permissionManifestName)){
            permissionName = "读取手机设备的权限";
        }else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissionManifestName)){
            permissionName = "定位权限";
        }else if (Manifest.permission.CAMERA.equals(permissionManifestName)){
            permissionName = "相机权限";
        }
        viewHolder.nameText.setText(permissionName);
        // Grant state is checked on each bind rather than cached, so the text tracks the current
        // system setting.
        if (AppHelper.isPermissionGranted(context, permissionManifestName)){
            viewHolder.switchText.setText("已开启");
        }else {
            viewHolder.switchText.setText("该权限未开启");
        }
        viewHolder.useText.setText("查看" + permissionName + "权限在app中的具体使用");
        // A fresh listener on each bind replaces the one on the recycled view, so a tap always
        // carries this row's permission.
        viewHolder.useText.setOnClickListener(new PermissionUseClickListener(this,permissionManifestName));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.permission_item, null);
        return new PermissionViewHolder(view);
    }

    @Override
    public int getItemCount(){
        return permissions.size();
    }
}
