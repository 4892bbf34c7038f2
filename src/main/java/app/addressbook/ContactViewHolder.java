/*
 * Holds the row, avatar and name views of address_book_item for ContactVoAdapter, and hides the
 * letter header once at creation.
 */
package app.addressbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

public final class ContactViewHolder extends RecyclerView.ViewHolder
{
	public final LinearLayoutCompat userInfoLayout;
	public final ImageView iconView;
	public final TextView nameView;
	
	public ContactViewHolder(View v)
	{
		super(v);
		userInfoLayout = (LinearLayoutCompat)v.findViewById(R.id.LL_UserInfo);
		iconView = (ImageView)v.findViewById(R.id.iv_icon);
		nameView = (TextView)v.findViewById(R.id.tv_name);
		TextView letterView = (TextView)v.findViewById(R.id.tv_letter);
		// The header view is not kept in a field, so nothing can show it again and it stays GONE
		// for the holder's life.
		letterView.setVisibility(View.GONE);
	}
}
