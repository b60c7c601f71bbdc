/*
 * Feeds a list view with channel rows, where a null entry in the list becomes a subtitle row and
 * any other entry becomes a channel row with an icon, a name and, for the notification channel
 * only, a count. The adapter holds the channel list, the selected channel and the notification
 * count. setCurrentChannel, setNotificationCount and add store their value and call
 * notifyDataSetChanged so the list redraws. getView compares each channel with the selected one to
 * pick the background, icon and text color.
 */
package com.qualeto.android.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeto.android.SITE.app_DXNCltx7.R;
import com.qualeto.android.model.domain.ChannelItem;
import com.qualeto.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends BaseAdapter {
	private static final int TYPE_ITEM = 0;
	private static final int TYPE_SUBTITLE = 1;

	private LayoutInflater factory;
	private List<ChannelItem> channels;
	private ChannelItem currentChannel;
	private int notificationCount;

	/**
	 * Resolved once in the constructor: the selected row's name is drawn white and every other
	 * row's name gray.
	 */
	private int white;
	private int gray;

	public ChannelListAdapter(Context context) {
		factory = LayoutInflater.from(context);
		channels = new ArrayList<ChannelItem>();
		white = context.getResources()
				.getColor(android.R.color.white);
		gray = context.getResources()
				.getColor(R.color.gray);
	}

	@Override
	public int getCount() {
		return channels.size();
	}

	@Override
	public ChannelItem getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// With two view types the list recycles subtitle rows and channel rows separately, so any
		// convertView passed to getView already has the layout for its position's type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// A null entry marks a subtitle, so getItem can return null at subtitle positions.
		return getItem(position) == null ? TYPE_SUBTITLE : TYPE_ITEM;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		// The holder is created only when a channel row is inflated; a recycled channel row
		// already carries it under R.id.view_tag.
		if (convertView == null) {
			switch (type) {
			case TYPE_ITEM:
				convertView = factory.inflate(
						R.layout.channel_list_item, parent, false);
				ChannelItemViewHolder holder = new ChannelItemViewHolder(
						convertView);
				convertView.setTag(R.id.view_tag, holder);
				break;
			case TYPE_SUBTITLE:
				convertView = factory.inflate(R.layout.channel_list_subtitle,
						parent, false);
				break;
			}
		}
		if(type != TYPE_SUBTITLE) {
			ChannelItem channel = getItem(position);
			// The plain tag holds the bound channel, kept apart from the holder stored under
			// R.id.view_tag, so code holding the row view can read its channel.
			convertView.setTag(channel);
			ChannelItemViewHolder holder = (ChannelItemViewHolder) convertView.getTag(R.id.view_tag);
			holder.channelName.setText(channel.getName());
			// Only the notification channel shows the counter; every other row hides it, so a
			// recycled row never keeps a count from an earlier channel.
			if(channels.get(position).equals(ChannelItem.NOTIFICATION)) {
				Utils.setViewNum(holder.notificationCount, notificationCount);
			}else {
				holder.notificationCount.setVisibility(View.GONE);
			}
			
			// While no channel is selected, currentChannel is null, this test is false, and every
			// row is drawn in the normal style.
			if (channel.equals(currentChannel)) {
				convertView.setBackgroundResource(R.drawable.channel_list_item_bg_selected);
				holder.image.setImageResource(channel.getSelectedResId());
				holder.channelName.setTextColor(white);
			}else {
				convertView.setBackgroundResource(R.drawable.channel_list_item_bg);
				holder.image.setImageResource(channel.getNormalResId());
				holder.channelName.setTextColor(gray);
			}
				
		}
		return convertView;
	}

	/**
	 * Keeps the caller's list object itself, so later add calls also insert into that list.
	 */
	public void setChannels(List<ChannelItem> channels) {
		this.channels = channels;
	}

	public void setCurrentChannel(ChannelItem channel) {
		this.currentChannel = channel;
		notifyDataSetChanged();
	}
	
	public void setNotificationCount(int notificationCount) {
		this.notificationCount = notificationCount;
		notifyDataSetChanged();
	}
	
	/**
	 * location must be between 0 and the list size; rows at and after it move down by one.
	 */
	public void add(int location, ChannelItem channel) {
		channels.add(location, channel);
		notifyDataSetChanged();
	}
	
	public ChannelItem getCurrentChannel() {
		return currentChannel;
	}
	
	private final static class ChannelItemViewHolder {
		private ImageView image;
		private TextView channelName;
		private TextView notificationCount;
		private ChannelItemViewHolder(View view) {
			image = view.findViewById(R.id.image);
			channelName = view.findViewById(R.id.name);
			notificationCount = view.findViewById(R.id.notification_count);
		}
	}

}
