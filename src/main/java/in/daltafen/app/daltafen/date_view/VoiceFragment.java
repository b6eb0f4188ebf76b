/*
 * Fetches the voice note's document, decrypts and base64-decodes it, writes the bytes to a file
 * named from the key's md5 and prepares a MediaPlayer on that file. While playing, a Handler ticks
 * once a second to update the mm:ss timer. Play, pause, completion, onPause and onDestroyView keep
 * the player and the tick in step. release must run before a new player is made or before the view
 * goes away.
 */
package in.daltafen.app.daltafen.date_view;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.databinding.FragmentVoiceBinding;

import java.io.IOException;
import java.util.Locale;

/**
 * Plays a voice note in the pager: its stored document (the encrypted base64 of the recording)
 * is written to a file that a MediaPlayer plays; a tap plays or pauses, and the timer counts the
 * played time.
 */
public class VoiceFragment extends Fragment {

    private String key;
    private Utils utils;
    private FragmentVoiceBinding binding;
    private MediaPlayer player;
    /**
     * Main-thread handler, so tick updates the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself every 1000 ms and stops only when removed from the handler, which pause,
     * completion and release do.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime(player.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    public VoiceFragment() {
    }

    public VoiceFragment(String key, Db db, Utils utils, String date) {
        this.key = key;
        this.utils = utils;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVoiceBinding.inflate(inflater, container, false);
        binding.reloadContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        binding.playBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    pause();
                } else {
                    player.start();
                    binding.status.setText("Playing");
                    // Posting at once starts the timer right away rather than after the first
                    // second.
                    handler.post(tick);
                }
            }
        });
        load();
        return binding.getRoot();
    }

    private void load() {
        showState(View.VISIBLE, View.GONE, View.GONE);
        utils.loadFileIfNotLoaded(key, new CallableService() {
            @Override
            public void positive() {
                if (!isAdded()) {
                    return;
                }
                String audio = utils.getDecryptedText(utils.getDocumentDataFromDB(key), binding.getRoot().getContext());
                // The same key always gives the same file name, so a reload overwrites the earlier
                // file.
                String fileName = utils.md5(key) + ".mp3";
                utils.createAFileFromByteArray(fileName, Base64.decode(audio, Base64.DEFAULT), "default");
                // Drops any earlier player and its pending tick before replacing it, as on a
                // reload.
                release();
                player = new MediaPlayer();
                try {
                    player.setDataSource(utils.getFileFromMainFolder(fileName).getPath());
                    // prepare runs synchronously on the main thread; if it fails, the reload view
                    // is shown.
                    player.prepare();
                } catch (IOException e) {
                    negative();
                    return;
                }
                // Once playback ends, the tick is removed so the timer stops re-posting, and the
                // display resets.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        handler.removeCallbacks(tick);
                        binding.status.setText("Tap to play");
                        showTime(0);
                    }
                });
                showTime(0);
                showState(View.GONE, View.VISIBLE, View.GONE);
            }

            @Override
            public void negative() {
                showState(View.GONE, View.GONE, View.VISIBLE);
            }
        });
    }

    private void pause() {
        player.pause();
        handler.removeCallbacks(tick);
        binding.status.setText("Paused");
    }

    /**
     * Shows whole seconds as minutes and seconds; for example, 125400 ms gives 125 s and shows
     * 02:05, and minutes past 99 take more digits.
     */
    private void showTime(int millis) {
        int seconds = millis / 1000;
        binding.timer.setText(String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60));
    }

    private void showState(int loader, int main, int reload) {
        binding.loaderView.setVisibility(loader);
        binding.main.setVisibility(main);
        binding.reloadView.setVisibility(reload);
    }

    /**
     * Can run repeatedly: the tick is removed each time, the player is freed only once, and player
     * is left null.
     */
    private void release() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and stops the tick, keeping the playback position.
        if (player != null && player.isPlaying()) {
            pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Frees the player before the view is torn down, so no tick touches a dead binding.
        release();
        super.onDestroyView();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
