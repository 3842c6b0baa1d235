/*
 * Lists the device's audio files, lets the user preview one at a time with each row's play button,
 * and lets a row tap pick one as the selection. Audio loads in the background through RxUtil into
 * AudioAdapter. Playback state lives in mPlayIndex, which is -1 when nothing plays and is mirrored
 * into the adapter's selectedPosition, along with its stopped flag. The selection lives in
 * mSelIndex and mAudioPath. Confirm either returns the chosen path as an activity result or opens
 * AudioFormatActivity with it, depending on the "type" extra.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.ActivitySelAudioBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import kuailian.huanji.kexinrui.R;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class SelAudioActivity extends BaseAc<ActivitySelAudioBinding> {
    private AudioAdapter mAudioAdapter;
    private boolean mHasAgain;
    private AudioPlayerImpl mAudioPlayer;
    /**
     * Row whose selected flag is set. It starts at 0, so the first row tap clears item 0's flag
     * before marking the tapped row.
     */
    private int mSelIndex;
    private String mAudioPath;
    /**
     * Index of the row being previewed, or -1 when none is.
     */
    private int mPlayIndex = -1;

    /**
     * With hasAgain true, the caller receives the chosen path in the "path" extra of a RESULT_OK
     * result for requestCode.
     */
    public static void start(Activity curr, boolean hasAgain, int requestCode) {
        Intent intent = IntentUtil.getIntent(curr, SelAudioActivity.class);
        intent.putExtra("type", hasAgain);
        curr.startActivityForResult(intent, requestCode);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_audio;
    }

    @Override
    public void initView() {
        mHasAgain = getIntent().getBooleanExtra("type", false);

        mAudioPlayer = new AudioPlayerImpl();
        // When playback stops, the playing row is redrawn while mPlayIndex still points to it, and
        // only then is the index reset to -1.
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                if (!isPlaying) {
                    mAudioPlayer.stop();
                    mAudioAdapter.stopped = true;
                    mAudioAdapter.notifyItemChanged(mPlayIndex);
                    mPlayIndex = -1;
                    mAudioAdapter.selectedPosition = mPlayIndex;
                }
            }

            @Override
            public void onUpdatePlayTime(int curPos, int duration) {

            }
        });

        mSelIndex = 0;
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new AudioAdapter();
        // -1 so that no row shows as playing at first.
        mAudioAdapter.selectedPosition = -1;
        mDataBinding.rvList.setAdapter(mAudioAdapter);
        // Play-button taps and row taps both reach onItemClickCallback, which tells them apart by
        // view id.
        mAudioAdapter.addChildClickViewIds(R.id.ivPlay);
        mAudioAdapter.setOnItemChildClickListener(this);
        mAudioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getAudioData();
    }

    private void getAudioData() {
        showDialog(getString(R.string.loading));

        RxUtil.create(new RxUtil.Callback<List>() {

            @Override
            public void doBackground(ObservableEmitter<List> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List mediaItems) {
                dismissDialog();
                // A null or empty result shows the no-data text. setNewInstance still receives it,
                // so the old rows are replaced.
                if (mediaItems == null || mediaItems.size() == 0) {
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setText(R.string.no_data);
                } else {
                    mDataBinding.rvList.setVisibility(View.VISIBLE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                }
                if (mAudioAdapter != null) {
                    mAudioAdapter.setNewInstance(mediaItems);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvConfirm) {
            // Confirm requires a row to have been tapped, since mAudioPath is set only there.
            if (TextUtils.isEmpty(mAudioPath)) {
                ToastUtils.showShort(R.string.no_select_tips);
            } else {
                // In result mode the path is returned and this screen closes. Otherwise
                // AudioFormatActivity opens and this screen stays.
                if (mHasAgain) {
                    Intent intent = new Intent();
                    intent.putExtra("path", mAudioPath);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                } else {
                    AudioFormatActivity.start(mContext, mAudioPath);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AudioAdapter) {
            // There are three cases. Tapping the row that is playing stops it and returns early,
            // because that row was already redrawn. Tapping the same row while idle restarts it.
            // Tapping another row stops any playback, redraws the old row, then plays the new one.
            if (view.getId() == R.id.ivPlay) {
                //播放
                if (mPlayIndex == position) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mAudioAdapter.stopped = true;
                        mAudioAdapter.notifyItemChanged(mPlayIndex);
                        mPlayIndex = -1;
                        mAudioAdapter.selectedPosition = mPlayIndex;
                        return;
                    } else {
                        mPlayIndex = position;
                        mAudioAdapter.selectedPosition = mPlayIndex;
                        mAudioPlayer.play(mAudioAdapter.getItem(position).getPath());
                        mAudioAdapter.stopped = false;
                    }
                } else {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.stop();
                        mAudioAdapter.notifyItemChanged(mPlayIndex);
                    }
                    mPlayIndex = position;
                    mAudioAdapter.stopped = false;
                    mAudioAdapter.selectedPosition = mPlayIndex;
                    mAudioPlayer.play(mAudioAdapter.getItem(position).getPath());
                }
                // Redraws the row that is now playing.
                mAudioAdapter.notifyItemChanged(mPlayIndex);
            } else {
                // Moves the selected flag from the previous row to the tapped one, redraws both,
                // and records the path that confirm uses.
                mAudioAdapter.getItem(mSelIndex).setSelected(false);
                mAudioAdapter.getItem(position).setSelected(true);
                mAudioAdapter.notifyItemChanged(mSelIndex);
                mAudioAdapter.notifyItemChanged(position);
                mAudioPath = mAudioAdapter.getItem(position).getPath();
                mSelIndex = position;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the preview when the screen leaves the foreground.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player when the activity is destroyed.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }
}
