/*
 * Shows one winning-number row, with its prize name and full number, and opens WinnerActivity for
 * that entry when the row is tapped. The click listener is set once in the constructor and reads
 * the numbers field at click time, so it sends whatever the latest bind stored.
 */
package co.veldator.mmlottery.viewholder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.veldator.mmlottery.R;
import co.veldator.mmlottery.activity.WinnerActivity;
import co.veldator.mmlottery.data.model.Numbers;
import co.veldator.mmlottery.util.SettingsUtils;

public class TicketItemViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.txt_prize)
        TextView txtPrize;
         @Bind(R.id.txt_number)
                 TextView txtNumber;
    Numbers numbers;
        public TicketItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detail = new Intent(itemView.getContext(), WinnerActivity.class);
                    // Numbers goes into the intent as an extra, so its type must be Serializable
                    // or Parcelable for this putExtra overload to compile.
                    detail.putExtra("numbers",numbers);
                    itemView.getContext().startActivity(detail);
                }
            });
        }
    public void bind(Numbers numbers){
        this.numbers = numbers;
        // The prize name uses Unicode text only when the saved language is "my"; the number text
        // is the same for every language.
        if(SettingsUtils.getInstance().getCurrentContentLanguage().equalsIgnoreCase("my"))
             txtPrize.setText(numbers.getPrize().getNameUnicode());
        else
            txtPrize.setText(numbers.getPrize().getName());

        txtNumber.setText(numbers.getFullNumber());

    }


    }
