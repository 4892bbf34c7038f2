/*
 * Feeds a ListView with UserInfo rows from address_layout_user, where an entry whose user name is
 * exactly one capital letter or "#" acts as a section header. Header rows are disabled and show
 * only their text. User rows get a round avatar and the name, with the user id as the name view's
 * tag. When selectionMode is 1 they also get a check box, ticked if the id appears in selectedIds.
 * Row views are reused through an ItemHolder stored as the view's tag.
 */
package app.addressbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.cloud.basemodel.users.UserInfo;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import base.AppHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.MultiTransformation;
import app.ui2.ItemHolder;

public final class UserListAdapter extends BaseAdapter
{
	public final List users;
	/**
	 * Ids are held as strings; getView compares them with String.valueOf of each user's id.
	 */
	public final ArrayList selectedIds;
	/**
	 * Only the value 1 makes getView show and set the check boxes; other values leave them as the
	 * layout or an earlier bind left them.
	 */
	public int selectionMode = 0;
	public final LayoutInflater inflater;
	
	public UserListAdapter(List _users)
	{
		super();
		this.users = _users;
		selectedIds = new ArrayList();
		selectionMode = 0;
		inflater = LayoutInflater.from(AppHolder.context);
	}

	@Override
	public final int getCount()
	{
		return users.size();
	}

	@Override
	public final UserInfo getItem(int position)
	{
		return (UserInfo)users.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return 0;
	}

	@Override
	public final boolean isEnabled(int position)
	{
		// Letter rows are headers: they carry no user id and take no taps.
		return !getItem(position).getUserName().matches("[A-Z]|#");
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ItemHolder holder;
		// Inflate only when there is no view to recycle; otherwise the ItemHolder saved in the tag
		// spares the child lookups.
		if (convertView == null)
		{
			View itemView = inflater.inflate(R.layout.address_layout_user, null, false);
			// look up the row's child views, remembering the first one that is missing
			int missingId = R.id.Cb_Check;
			CheckBox checkBox = (CheckBox) com.bumptech.glide.d_2.M(itemView, R.id.Cb_Check);
			ImageView headView = null;
			TextView nameView = null;
			if (checkBox != null)
			{
				missingId = R.id.Img_Head;
				headView = (ImageView) com.bumptech.glide.d_2.M(itemView, R.id.Img_Head);
				if (headView != null)
				{
					missingId = R.id.txt_Name;
					nameView = (TextView) com.bumptech.glide.d_2.M(itemView, R.id.txt_Name);
				}
			}
			if (nameView == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
			}
			LinearLayout layout = (LinearLayout) itemView;
			convertView = layout;
			holder = new ItemHolder(layout, checkBox, headView, nameView);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ItemHolder)convertView.getTag();
		}
		// Reset first because a recycled view may last have shown a header row, which hides the
		// icon.
		holder.icon.setVisibility(View.VISIBLE);
		boolean isLetter = getItem(position).getUserName().matches("[A-Z]|#");
		if (isLetter) 
		{
			holder.label.setText(getItem(position).getUserName());
			holder.icon.setVisibility(View.GONE);
		} 
		else 
		{
			if (getItem(position).getUserSex() != null
					&& !String.format(getItem(position).getUserSex()).equals("0")) 
			{
				getItem(position).getUserSex().equals("男");
			}
			
			RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(convertView)
				.load(com.bumptech.glide.e_2.G(getItem(position).getUserAvatar()))
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
				.placeholder(R.mipmap.head_img))
				.error(R.mipmap.head_img);
			MultiTransformation pipeline = new MultiTransformation(new CenterCrop(), new RoundedCorners(100));
			((RequestBuilder) requestBuilder.transform(pipeline)).into(holder.icon);
			
			// The user id rides on the name view's tag, so the row's view carries the id of the
			// user it currently shows.
			holder.label.setTag(getItem(position).getId());
			holder.label.setText(getItem(position).getUserName());
			if (selectionMode == 1)
			{
				final CheckBox checkBox = holder.checkBox;
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setChecked(false);
				// Linear scan that stops at the first match: with selectedIds "12" and "40", a
				// user with id 40 gets a ticked box.
				final Iterator itor = selectedIds.iterator();
				while (itor.hasNext()) 
				{
					final String idString = (String)itor.next();
					if (idString.equals(String.valueOf(getItem(position).getId())))
					{
						checkBox.setChecked(true);
						break;
					}
				}
			}
		}
		return convertView;
	}
}
