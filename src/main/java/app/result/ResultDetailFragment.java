/*
 * Shows every result record of one task as a horizontal ViewPager2 paired with a thumbnail
 * TabLayout, and acts on the record under the selected tab: upscale, paid download, screenshot
 * save or delete. initData reads the taskId and position arguments, loads the task's records from
 * DbHelper into the adapter and posts the page selection. Selecting a tab shows or hides the mark
 * and share overlays according to the record's unlock4k and unlockDownload flags. A download
 * spends score through the API unless the record is already unlocked. Glide then fetches the
 * bitmap while ImageDownloader reports progress, and saveBitmap writes a PNG to the gallery
 * through an Rx pipeline.
 */
package app.result;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import analytics.Analytics;

import api.ApiClient;

import base.BaseFragment;

import com.galmevo.base.base.mvvm.BaseViewModel;
import com.galrozo.meelu.entity.AiModelRecordInfo;
import com.galrozo.meelu.home.MainViewModel;
import com.galrozo.meelu.model.bean.CostRequestBean;
import com.galrozo.meelu.model.bean.CostResponse;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.milu.avatar.ai.creator.android.cn.R;

import app.binding.ResTabItemBinding;
import app.binding.ResultDetailBinding;

import app.db.DbHelper;

import image.ImageDownloader;
import image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import user.UserManager;

import utils.ImageUtils;
import util.Logger;
import util.ResourceUtils;
import utils.SchedulerProvider;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public class ResultDetailFragment extends BaseFragment<ResultDetailBinding, BaseViewModel> {
	/**
	 * Task whose records are shown; read from the arguments and used as the DbHelper lookup key.
	 */
	private String taskId;
	/**
	 * Loaded records, indexed by tab position in the tab listener, bindTab and the overlay
	 * updates, and shrunk by deleteRecord.
	 */
	private List<AiModelRecordInfo> records;
	private ResultAdapter adapter;
	/**
	 * URL of the most recent download, set just before each loadBitmap call and read again inside
	 * its Glide listener.
	 */
	private String imageUrl;
	private MainViewModel mainViewModel;

	/**
	 * Both values go into the arguments bundle so that initData can read them back after the
	 * fragment is recreated.
	 */
	public static ResultDetailFragment newInstance(String taskId, int position) {
		ResultDetailFragment fragment = new ResultDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("taskId", taskId);
		bundle.putInt("position", position);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getBindingVariable() {
		return 0;
	}

	@Override
	public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return R.layout.fragment_result_detail;
	}

	/**
	 * loadRecords calls adapter.setItems, so this relies on initView having already created the
	 * adapter; getArguments is expected to come from newInstance.
	 */
	@Override
	public void initData() {
		taskId = getArguments().getString("taskId");
		loadRecords(getArguments().getInt("position"));
		mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
	}

	@Override
	public void initView() {
		super.initView();
		adapter = new ResultAdapter();
		binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
		binding.viewPager.setAdapter(adapter);
		// A 10dp margin separates neighbouring pages while swiping.
		binding.viewPager.setPageTransformer(new MarginPageTransformer(ResourceUtils.dpToPx(10)));
		// Keeps up to three pages on each side of the current one attached, so nearby images stay
		// loaded.
		binding.viewPager.setOffscreenPageLimit(3);
		binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
			}
		});
		binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				// The custom view always exists here because bindTab sets one on every tab the
				// mediator creates.
				tab.getCustomView().findViewById(R.id.border).setVisibility(View.GONE);
			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				tab.getCustomView().findViewById(R.id.border).setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the overlay's space, so the layout does not
				// shift when the user switches between locked and unlocked records.
				binding.markLayout.setVisibility(records.get(tab.getPosition()).unlock4k ? View.INVISIBLE : View.VISIBLE);
				binding.shareLayout.setVisibility(records.get(tab.getPosition()).unlockDownload ? View.INVISIBLE : View.VISIBLE);
			}
		});

		// The mediator creates one tab per adapter item and keeps the tab and page selection in
		// step, so a tab position is also an adapter and records index.
		new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::bindTab).attach();

		binding.leftPanel.setOnClickListener(this::onUpscaleClick);
		binding.downloadLayout.setOnClickListener(this::onDownloadClick);
		binding.rightPanel.setOnClickListener(this::onSaveClick);
		binding.navBar.setRightClick(this::onDeleteClick);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
			@NonNull
			@Override
			public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
				insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
				// Root padding is forced to zero and the insets are returned unchanged, so the
				// root itself reserves no space for bars, cutouts or the keyboard.
				binding.getRoot().setPadding(0, 0, 0, 0);
				return insets;
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Acts on the record under the selected tab. Deleting the only record also deletes its task
	 * and pops this fragment. Either way, observers of dataChangedLive are notified.
	 */
	private void deleteRecord() {
		// The selected tab index doubles as the adapter position because the mediator links the
		// two.
		int position = binding.tabLayout.getSelectedTabPosition();
		AiModelRecordInfo recordInfo = adapter.getItem(position);
		// An unknown position ends the call before anything is deleted from the database.
		if (recordInfo == null) {
			return;
		}
		DbHelper.deleteAiModelRecord(recordInfo.id);
		// Removing the last record of a task removes the task and leaves the screen
		if (adapter.getItems().size() == 1) {
			DbHelper.deleteAiModelTask(recordInfo.taskId);
			getParentFragmentManager().popBackStack();
		} else {
			// The list entry is removed before notifyItemRemoved so the adapter sees the shorter
			// list; for example, deleting index 2 of three records leaves two, and the pager
			// returns to page 0.
			records.remove(position);
			adapter.notifyItemRemoved(position);
			selectPage(0);
		}

		// postValue delivers the change to observers on the main thread later, even after the back
		// stack has been popped.
		mainViewModel.dataChangedLive.postValue(true);
	}

	/**
	 * The checks run in order: no finished image, already upscaled, HD already unlocked and
	 * pending, then the score check for "hd" at cost 2. Only a record that passes all of them is
	 * sent to requestUpscale.
	 */
	private void upscaleImage() {
		Analytics.trackClick("result_hd", Analytics.buildParams(null));
		int tabPos = binding.tabLayout.getSelectedTabPosition();
		AiModelRecordInfo recordInfo = adapter.getItem(tabPos);
		if (recordInfo == null || TextUtils.isEmpty(recordInfo.finishImageUrl)) {
			showToast("图片还未生成，请稍后重试！");
			return;
		}
		if (!TextUtils.isEmpty(recordInfo.upscaleImageUrl)) {
			showToast("已经超分了！");
			return;
		}
		if (recordInfo.unlock4k) {
			showToast("正在生成高清图！");
			return;
		}
		if (!mainViewModel.hasEnoughScore("hd", 2)) {
			return;
		}
		Analytics.trackEvent("hd_start", Analytics.buildParams(null));
		mainViewModel.requestUpscale(adapter.getItem(binding.tabLayout.getSelectedTabPosition()), result -> {
			onUpscaleResult(result);
		});
	}

	/**
	 * Refreshes the page and overlays for whichever tab is selected when the callback arrives. The
	 * Boolean outcome is not read.
	 */
	private void onUpscaleResult(Boolean result) {
		Logger.debug("ModelDetailFragment", "doHdTask loadData");
		adapter.notifyItemChanged(binding.tabLayout.getSelectedTabPosition());
		binding.markLayout.setVisibility(records.get(binding.tabLayout.getSelectedTabPosition()).unlock4k ? View.INVISIBLE : View.VISIBLE);
		binding.shareLayout.setVisibility(records.get(binding.tabLayout.getSelectedTabPosition()).unlockDownload ? View.INVISIBLE : View.VISIBLE);
	}

	private void downloadImage() {
		Analytics.trackClick("result_download", Analytics.buildParams(null));
		int tabPos = binding.tabLayout.getSelectedTabPosition();
		AiModelRecordInfo recordInfo = adapter.getItem(tabPos);
		if (recordInfo == null || TextUtils.isEmpty(recordInfo.finishImageUrl)) {
			showToast("图片还未生成，请稍后重试！");
			return;
		}
		// Already unlocked images are downloaded without spending score
		if (recordInfo.unlockDownload) {
			showToast("这张图已经解锁，下载不会消耗积分！");
			Analytics.trackEvent("download_start", Analytics.buildParams(null));
			// The upscaled image is preferred; with an empty upscaleImageUrl, the finishImageUrl
			// is downloaded instead.
			imageUrl = TextUtils.isEmpty(recordInfo.upscaleImageUrl) ? recordInfo.finishImageUrl : recordInfo.upscaleImageUrl;
			loadBitmap();
			return;
		}
		// Locked images cost 1 point of "download" score; with too little score the method stops
		// here.
		if (!mainViewModel.hasEnoughScore("download", 1)) {
			return;
		}
		Analytics.trackEvent("download_start", Analytics.buildParams(null));

		// A null or empty user id is sent as an empty string.
		String userId = TextUtils.isEmpty(UserManager.getInstance().getUser().userId) ? "" : UserManager.getInstance().getUser().userId;
		ApiClient.getInstance().getService()
			.costScore(userId, new CostRequestBean("score", 1))
			.compose(SchedulerProvider.applySchedulers())
			.subscribe(this::onDownloadCostResponse, ResultDetailFragment::onDownloadError);
	}

	private void onDownloadCostResponse(CostResponse bean) {
		// Only code 6000 counts as a successful charge. Any other code is reported to analytics
		// with the server message as the reason, and no download starts.
		if (bean.getCode() == 6000) {
			binding.markLayout.setVisibility(records.get(binding.tabLayout.getSelectedTabPosition()).unlock4k ? View.INVISIBLE : View.VISIBLE);
			binding.shareLayout.setVisibility(records.get(binding.tabLayout.getSelectedTabPosition()).unlockDownload ? View.INVISIBLE : View.VISIBLE);

			mainViewModel.updateUserPoints(bean.getRecords());
			int tabPos = binding.tabLayout.getSelectedTabPosition();
			AiModelRecordInfo recordInfo = adapter.getItem(tabPos);
			imageUrl = TextUtils.isEmpty(recordInfo.upscaleImageUrl) ? recordInfo.finishImageUrl : recordInfo.upscaleImageUrl;
			// Persisting unlockDownload means the next download of this record takes the free
			// branch in downloadImage.
			recordInfo.setUnlockDownload(true);
			DbHelper.updateAiModelRecord(recordInfo);
			// Hidden explicitly because the overlay update above ran before the flag was set.
			binding.shareLayout.setVisibility(View.INVISIBLE);
			loadBitmap();
		} else {
			Map<String, String> map = new HashMap<>();
			map.put("reason", bean.getMsg());
			Analytics.trackEvent("download_fail", Analytics.buildParams(map));
		}
	}

	/**
	 * Failures are only logged and tracked; the user sees no message and no download starts.
	 */
	private static void onDownloadError(Throwable e) {
		e.printStackTrace();
		Logger.error("ModelDetailFragment", "downloadImage cost error " + e.getMessage());
		Map<String, String> map = new HashMap<>();
		map.put("reason", e.getMessage());
		Analytics.trackEvent("download_fail", Analytics.buildParams(map));
	}

	private void loadBitmap() {
		// The progress listener is keyed by imageUrl and removed in both the failure and the
		// success callback.
		ImageDownloader.addListener(imageUrl, this::updateProgress);
		Logger.debug("ModelDetailFragment", "download start");
		showToast(ResourceUtils.getString(R.string.saving));
		Glide.with(getContext())
			.asBitmap()
			.load(imageUrl)
			.listener(new RequestListener<Bitmap>() {
				@Override
				public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
					ImageDownloader.removeListener(imageUrl);
					// Returning false lets Glide continue its normal handling after the listener
					// runs.
					return false;
				}

				@Override
				public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
					// The save happens in this listener, which receives the decoded bitmap; the
					// CustomTarget below does nothing with it.
					ImageDownloader.removeListener(imageUrl);
					// Forces the bar to 100 on success, whatever the last reported progress was.
					binding.downloadProgress.setProgress(100);
					Logger.debug("ModelDetailFragment", "load end");
					saveBitmap(resource);
					Analytics.trackEvent("download_success", Analytics.buildParams(null));
					return false;
				}
			}).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
				@Override
				public void onLoadCleared(Drawable placeholder) {

				}

				@Override
				public void onResourceReady(@NonNull Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {

				}
			});
	}

	private void updateProgress(int progress) {
		Logger.debug("ModelDetailFragment", "download " + progress);
		binding.downloadProgress.setProgress(progress);
	}

	private void bindTab(TabLayout.Tab tab, int position) {
		// Each tab gets its own inflated thumbnail layout, whose border view the tab listener
		// toggles.
		ResTabItemBinding itemBinding = ResTabItemBinding.inflate(LayoutInflater.from(getContext()));
		ImageLoader.getInstance().load(records.get(position).getFinishImageUrl(), itemBinding.image);
		tab.setCustomView(itemBinding.getRoot());
	}

	private void onUpscaleClick(View view) {
		upscaleImage();
	}

	private void onDownloadClick(View view) {
		downloadImage();
	}

	private void onSaveClick(View view) {
		saveScreenshot();
	}

	private void onDeleteClick(View view) {
		deleteRecord();
	}

	private void selectPage(int position) {
		// The true flag makes the pager scroll smoothly to the page instead of jumping.
		binding.viewPager.setCurrentItem(position, true);
	}

	public void saveBitmap(Bitmap bitmap) {
		// writePng runs inside the Observable, so the gallery write goes through
		// SchedulerProvider's schedulers. Success shows the saved toast, and an error is only
		// logged.
		io.reactivex.rxjava3.core.Observable.<Uri>create(emitter -> {
				writePng(bitmap, emitter);
			})
			.compose(SchedulerProvider.applySchedulers())
			.subscribe(this::onSaved, ResultDetailFragment::onSaveError);
	}

	private void onSaved(Uri uri) {
		showToast(ResourceUtils.getString(R.string.saved));
	}

	private static void onSaveError(Throwable e) {
		Logger.error("ModelDetailFragment", "savePic error");
	}

	private static void writePng(Bitmap bitmap, io.reactivex.rxjava3.core.ObservableEmitter<Uri> emitter) {
		// The bitmap is stored as a PNG at quality 100, and the resulting Uri is emitted once
		// before the stream completes.
		Uri uri = ImageUtils.saveToGallery(bitmap, ".png", 100);
		emitter.onNext(uri);
		emitter.onComplete();
	}

	private void loadRecords(int position) {
		records = DbHelper.findAiModelRecordsByTaskId(taskId);
		adapter.setItems(records);
		// Selection is posted to the pager's queue so it runs after the current setup pass rather
		// than at once.
		postSelectPage(position);
	}

	private void postSelectPage(int position) {
		binding.viewPager.post(() -> {
			selectPage(position);
		});
	}

	private void saveScreenshot() {
		Analytics.trackClick("result_save", Analytics.buildParams(null));
		// Hide the tabs and show the overlay while the screenshot is captured
		binding.tabLayout.setVisibility(View.GONE);
		binding.markDownLayout.setVisibility(View.VISIBLE);
		// The drawing cache reflects the view state at this point, with the tabs hidden and the
		// overlay shown.
		binding.showLayout.buildDrawingCache();
		// createBitmap copies the cache before the tabs and overlay are restored on the next
		// lines.
		saveBitmap(Bitmap.createBitmap(binding.showLayout.getDrawingCache()));
		binding.tabLayout.setVisibility(View.VISIBLE);
		binding.markDownLayout.setVisibility(View.INVISIBLE);
	}
}
