/*
 * Shows one division row in a RecyclerView and opens ShopListActivity for it when tapped. bind
 * stores the division and shows its Unicode name when the saved language is "my", or the plain
 * name otherwise. The stored division is what a later tap sends on.
 */
package co.veldator.mmlottery.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.activity.ShopListActivity;
import co.veldator.mmlottery.data.model.Divisions;
import co.veldator.mmlottery.util.SettingsUtils;

import com.google.gson.Gson;

public class DivisionViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.shop_name)
    TextView divisionName;
    Divisions divisions;
    /**
     * This context is cast to Activity in showShopList, so the holder must be built with an
     * Activity context.
     */
    Context context;
    public DivisionViewHolder ( View itemView, Context context) {
        super(itemView);
        this.context= context;
        ButterKnife.bind(this,itemView);
    }

    public void bind(Divisions divisions){
       this.divisions=divisions;
        if(SettingsUtils.getInstance().getCurrentContentLanguage().equalsIgnoreCase("my"))
            divisionName.setText(divisions.getNameUnicode());
        else
            divisionName.setText(divisions.getName());
    }

    @OnClick(R.id.layout_division)
    void showShopList(){
        Intent intentShopList= new Intent(context, ShopListActivity.class);
        // The whole division is passed as a JSON string under the "division" key.
        intentShopList.putExtra("division",new Gson().toJson(divisions));
        ((Activity)context).startActivity(intentShopList);
    }
}
