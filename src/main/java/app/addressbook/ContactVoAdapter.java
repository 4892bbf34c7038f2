/*
 * Binds ContactVo.ListBean entries to address_book_item rows through ContactViewHolder, with no
 * letter headers. Each bind loads the head image as a base64 data URI into a round icon, shows the
 * real name and sets a ClickDispatcher built with kind 2 on the row.
 */
package app.addressbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.cloud.addressbook.ClickDispatcher;
import com.android.cloud.addressbook.model.trxf.ContactVo;
import com.android.cloud.addressbook.xfdj.AddressContactVoActivity;
import com.android.yq.cloudtf.R;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.MultiTransformation;

public final class ContactVoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final List items;
	public final Context context;
	
	/**
	 * Accepts only an AddressContactVoActivity but keeps it as a plain Context, used solely as the
	 * scope of the Glide requests.
	 */
	public ContactVoAdapter(AddressContactVoActivity context, List items)
	{
		this.items=items;
		this.context=context;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType)
	{
		final Context context = parent.getContext();
		// Inflating against parent with attachToRoot false gives the row layout params from the
		// RecyclerView without adding it, which RecyclerView does itself.
		final View itemView = LayoutInflater.from(context).inflate(R.layout.address_book_item, parent, false);
		return new ContactViewHolder(itemView);
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position)
	{
		final ContactViewHolder userViewHolder = (ContactViewHolder)holder1;
		final ContactVo.ListBean listBean = (ContactVo.ListBean)(items.get(position));
		
		RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context).load("data:image/jpg;base64," + listBean.getHeadImg())
			.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
			.placeholder(R.mipmap.default_head))
			.error(R.mipmap.default_head);
		MultiTransformation pipeline = new MultiTransformation(new CenterCrop(), new RoundedCorners(100));
		((RequestBuilder) requestBuilder.transform(pipeline)).into(userViewHolder.iconView);
		
		userViewHolder.nameView.setText(listBean.getRealName());
		
		// 设置条目点击事件
		final ClickDispatcher r = new ClickDispatcher(2, this, listBean);
		userViewHolder.userInfoLayout.setOnClickListener(r);
	}

	@Override
	public final int getItemCount()
	{
		return items.size();
	}
}
