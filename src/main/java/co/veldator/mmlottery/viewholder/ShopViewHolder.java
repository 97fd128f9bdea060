/*
 * Shows one shop row: a 1-based index and the shop's name. The name is in Unicode when the saved
 * language is "my" and plain otherwise, and the shown name is also logged at error level.
 */
package co.veldator.mmlottery.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.data.model.Shop;
import co.veldator.mmlottery.util.SettingsUtils;

import com.apkfuns.logutils.LogUtils;

public class ShopViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.tv_address)
    TextView address;
    @Bind(R.id.tv_id)
    TextView id;
    Shop shop;
    Context context;

    public ShopViewHolder ( View itemView, Context context) {
        super(itemView);
        this.context= context;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Shop shop){
        this.shop=shop;
        if(SettingsUtils.getInstance().getCurrentContentLanguage().equalsIgnoreCase("my")){

            // The index is the row position plus one, followed by a dot, so position 0 shows "1.".
            // This branch uses the layout position, while the other branch uses the adapter
            // position.
            id.setText(String.valueOf(getLayoutPosition()+1)+".");
            address.setText(shop.getNameUnicode());
            LogUtils.e(shop.getNameUnicode());
        }else {

            id.setText(String.valueOf(getAdapterPosition() + 1) + ".");
            address.setText(shop.getName());
            LogUtils.e(shop.getName());
        }
    }

}
