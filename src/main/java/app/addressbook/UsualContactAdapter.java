/*
 * Binds UsualContact.ListBean entries to address_book_item rows through LetterViewHolder. Each
 * bind loads the head image as a base64 data URI into a round icon scoped to the activity and
 * shows the real name. It shows the letter header only on the row that findPositionByLetter
 * reports as first for that letter, and sets a ClickDispatcher built with kind 3 on the row.
 */
package app.addressbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.addressbook.ClickDispatcher;
import com.android.cloud.addressbook.model.trxf.UsualContact;
import com.android.cloud.addressbook.xfdj.AddressBookXFDJActivity;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.MultiTransformation;

public final class UsualContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final List items;
	/**
	 * Glide requests are tied to this activity rather than to the row view.
	 */
	public final AddressBookXFDJActivity activity;
	
	public UsualContactAdapter(AddressBookXFDJActivity activity, List items)
	{
		this.items=items;
		this.activity = activity;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType)
	{
		final Context context = parent.getContext();
		final View itemView = LayoutInflater.from(context).inflate(R.layout.address_book_item, parent, false);
		return new LetterViewHolder(itemView);
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position)
	{
		final LetterViewHolder userViewHolder = (LetterViewHolder)holder1;
		final UsualContact.ListBean listBean = (UsualContact.ListBean)(items.get(position));
		
		RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(activity).load("data:image/jpg;base64," + listBean.getHeadImg())
			.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
			.placeholder(R.mipmap.default_head))
			.error(R.mipmap.default_head);
		MultiTransformation pipeline = new MultiTransformation(new CenterCrop(), new RoundedCorners(100));
		((RequestBuilder) requestBuilder.transform(pipeline)).into(userViewHolder.iconView);
		
		userViewHolder.nameView.setText(listBean.getRealName());
		
		int index = findPositionByLetter(listBean.getFirstLetter());
		TextView tvLetter = userViewHolder.letterView;
		// Only the row at the first index of its letter shows the header; a recycled holder is
		// reset to GONE otherwise.
		if (index == position)
		{
			tvLetter.setVisibility(View.VISIBLE);tvLetter.setText(listBean.getFirstLetter());
		}
		else 
		{
			tvLetter.setVisibility(View.GONE);
		}
		// 设置条目点击事件
		final ClickDispatcher r = new ClickDispatcher(3, this, listBean);
		userViewHolder.userInfoLayout.setOnClickListener(r);
	}

	@Override
	public final int getItemCount()
	{
		return items.size();
	}
	
	/**
	 * Returns the first position whose upper-cased first letter equals letter, or -1 when none
	 * does: letters A, B, B give 1 for "B" and -1 for "Z". Each call scans from the start, and it
	 * runs once per bind.
	 */
	public final int findPositionByLetter(String letter)
	{
		for (int i = 0; i < getItemCount(); i++)
		{
			if (((UsualContact.ListBean)items.get(i)).getFirstLetter().toUpperCase().equals(letter))
			{
				return i;
			}
		}
		return -1;
	}
}
