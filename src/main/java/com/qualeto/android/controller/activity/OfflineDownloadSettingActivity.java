/*
 * Builds a multiple-choice list of download targets and starts the offline download for the rows
 * the user ticks. The list holds a fixed likes entry first, then the process items passed in the
 * launching intent, with a download button added as a footer. Pressing the button gathers the
 * checked rows and hands them to the download service in the same intent extra. Nothing is started
 * when no row is checked.
 */
package com.qualeto.android.controller.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.*;

import com.qualeto.android.model.domain.ProcessItem;
import com.qualeto.android.service.*;

import java.util.*;

public class OfflineDownloadSettingActivity extends ListActivity {
	/**
	 * Shared likes entry, always placed at position 0; its channel id is null.
	 */
	public static final ProcessItem MY_LIKES = new ProcessItem("我的赞", null);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<ProcessItem> processes = new ArrayList<>();
		processes.add(MY_LIKES);
		// Unchecked cast: the launching intent must carry a List of ProcessItem under this key.
		processes.addAll((List<ProcessItem>) getIntent().getSerializableExtra(BaseOfflineDownloadService.EXTRA_PROCESS_ITEMS));
		Button download = new Button(this);
		download.setText("下载");
		getListView().addFooterView(download);
		getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, processes));
		download.setOnClickListener(v -> {
			ArrayList<ProcessItem> checked = new ArrayList<>();
			SparseBooleanArray positions = getListView().getCheckedItemPositions();
			// Checked positions are list positions, and the footer comes after every item, so
			// indices 0 to size-1 map straight onto processes.
			for (int i = 0; i < processes.size(); i++) {
				if (positions.get(i)) {
					checked.add(processes.get(i));
				}
			}
			if (!checked.isEmpty()) {
				startService(new Intent(this, OfflineDownloadService.class)
						.putExtra(BaseOfflineDownloadService.EXTRA_PROCESS_ITEMS, checked));
			}
		});
	}
}
