/*
 * Caches the row, avatar, name and letter header views of address_book_item for
 * AddressBookAdapter, which sets each of them on every bind.
 */
package app.addressbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yq.cloudtf.R;

public final class UserViewHolder extends RecyclerView.ViewHolder
{
	public final LinearLayoutCompat userInfoLayout;
	public final ImageView iconView;
	public final TextView nameView;
	/**
	 * Toggled per bind: visible with the letter on the first row of a letter group, otherwise
	 * GONE.
	 */
	public final TextView letterView;
	
	public UserViewHolder(View v)
	{
		super(v);
		userInfoLayout = (LinearLayoutCompat)v.findViewById(R.id.LL_UserInfo);
		iconView = (ImageView)v.findViewById(R.id.iv_icon);
		nameView = (TextView)v.findViewById(R.id.tv_name);
		letterView = (TextView)v.findViewById(R.id.tv_letter);
	}
}
