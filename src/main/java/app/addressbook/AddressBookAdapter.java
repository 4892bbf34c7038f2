/*
 * Binds a list of UserInfo.ListBean entries to address_book_item rows in a RecyclerView through
 * UserViewHolder. Each bind loads the entry's photo as a base64 data URI into a round icon and
 * sets the user name. It shows the letter header only on the first row of that letter's group, and
 * hands row clicks to a ClickDispatcher built with kind 1.
 */
package app.addressbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.addressbook.ClickDispatcher;
import com.android.cloud.addressbook.model.trxf.UserInfo;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.MultiTransformation;

/**
 * 通讯录
 */
public final class AddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Kept as passed, so the caller's later edits are what getItemCount and each bind see; every
	 * element must be a UserInfo.ListBean or the cast in onBindViewHolder throws.
	 */
	public final List items;
	public final Context context;
	
	public AddressBookAdapter(Context context, List items)
	{
		this.items=items;
		this.context=context;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		final Context context = parent.getContext();
		View itemView = LayoutInflater.from(context).inflate(R.layout.address_book_item, parent, false);
		return new UserViewHolder(itemView);
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position)
	{
		final UserViewHolder userViewHolder = (UserViewHolder)holder1;
		List users = items;
		UserInfo.ListBean listBean = (UserInfo.ListBean)(users.get(position));
		
		// The stored photo string is appended to a data URI prefix so Glide decodes it as base64
		// image bytes; default_head shows while loading and again if decoding fails.
		RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load("data:image/jpg;base64," + listBean.getPhotoUrl())
			.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
			.placeholder(R.mipmap.default_head))
			.error(R.mipmap.default_head);
		// Crops to fill the view first, then cuts corners with a 100 px radius, so the rounding
		// applies to the already cropped shape.
		MultiTransformation pipeline = new MultiTransformation(new CenterCrop(), new RoundedCorners(100));
		((RequestBuilder) requestBuilder.transform(pipeline)).into(userViewHolder.iconView);
		
		userViewHolder.nameView.setText(listBean.getUser_name());
		
		String letter = listBean.getFirstLetter();
		
		// Finds the first position whose upper-cased first letter equals this row's letter: with
		// letters A, A, B the scan gives 0, 0, 2, so only positions 0 and 2 show a header. Each
		// bind scans from the start, so cost grows with list length.
		int index = -1;
		for (int i = 0; i < getItemCount(); i++)
		{
			if (((UserInfo.ListBean)users.get(i)).getFirstLetter().toUpperCase().equals(letter))
			{
				index = i;
				break;
			}
		}
		
		TextView tvLetter = userViewHolder.letterView;
		// A recycled holder may still show a header from an earlier row, so the GONE branch
		// matters as much as the VISIBLE one.
		if (index == position)
		{
			tvLetter.setVisibility(View.VISIBLE);
			tvLetter.setText(listBean.getFirstLetter());
		}
		else
		{
			tvLetter.setVisibility(View.GONE);
		}
		// 设置条目点击事件
		ClickDispatcher r = new ClickDispatcher(1, this, listBean);
		userViewHolder.userInfoLayout.setOnClickListener(r);
	}

	@Override
	public final int getItemCount()
	{
		return items.size();
	}
}
