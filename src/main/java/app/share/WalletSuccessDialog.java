/*
 * Shows a non-cancelable dialog with a GIF loaded into its image view and a coin sound, offering
 * one button that only closes it and one that closes it and opens PurseActivity. The constructor
 * prepares the sound and builds the dialog. showDialog displays the dialog and posts message 1
 * with a 600 ms delay, and the handler then plays the GIF once together with the sound. Every
 * dismissal removes any pending message 1 and releases the player, so the next showDialog has to
 * create a new player before showing.
 */
package app.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.main.user.PurseActivity;

import app.util.LogUtil;
import app.util.TextFormatUtil;

public class WalletSuccessDialog {
    /**
     * Stays null until Glide finishes loading the drawable. While it is null, message 1 plays
     * neither the animation nor the sound.
     */
    public GifDrawable gifDrawable;
    public ImageView pigImage;
    public AlertDialog dialog;
    public Activity activity;
    /**
     * Released and set to null on every dismiss. showDialog creates it again before the dialog is
     * shown.
     */
    public MediaPlayer player;
    public WalletSuccessDialog(Activity activity){
        this.activity=activity;
        // The coin sound is created here and created again by a later show after a dismiss released it.
        player= MediaPlayer.create(activity, R.raw.coins);
        createDialog();
    }

    public final void createDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(activity,R.style.Dialog);
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_wallet_success,null);
        pigImage=view.findViewById(R.id.pig);
        TextView lookPurse=view.findViewById(R.id.lookPurse);
        TextView purseName=view.findViewById(R.id.purseName);
        TextView iknow=view.findViewById(R.id.iknow);
        purseName.setText(TextFormatUtil.colorize("\u5df2\u6210\u529f\u52a0\u5165\u5230\u6211\u7684\u94b1\u5305\u4e2d",activity.getResources().getColor(R.color.pink_text),"\u6211\u7684\u94b1\u5305"));
        // The load uses the application context, so the request is not tied to this activity's
        // lifecycle. Only a GifDrawable result is kept; any other drawable type leaves the image
        // view unset.
        Glide.with(BaseApplication.getContext())
                .load(R.drawable.gold_pig)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource instanceof GifDrawable) {
                            gifDrawable=(GifDrawable) resource;
                            pigImage.setImageDrawable(resource);
                        }
                    }
                });
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog!=null){
                    dialog.dismiss();
                }
            }
        });
        lookPurse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                Intent intent=new Intent(activity, PurseActivity.class);
                activity.startActivity(intent);
            }
        });
        builder.setView(view);
        // Back presses and outside touches cannot close the dialog, so the two buttons are the
        // only way to reach the dismiss listener.
        builder.setCancelable(false);
        dialog=builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Removing the pending message stops a delayed message 1 from starting the player
                // that is released just below.
                handler.removeMessages(1);
                if(player!=null){
                    player.release();
                    player=null;
                }
            }
        });
    }

    public void showDialog(){
        LogUtil.log("\u663e\u793a\u91d1\u732a");
        if(dialog==null){
            createDialog();
        }
        // A call while the dialog is already visible does nothing, so no second delayed message is
        // queued.
        if(!dialog.isShowing()){
            if(player==null){
                player= MediaPlayer.create(activity, R.raw.coins);
            }
            dialog.show();
            // The 600 ms delay lets the dialog appear before the animation and sound begin.
            handler.sendEmptyMessageDelayed(1,600);
        }
    }
    /**
     * Instance field initializers run before the constructor body, so handler already exists when
     * the dismiss listener is installed. A Handler built without an explicit Looper binds to the
     * constructing thread's looper, so this class must be created on a looper thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 1:
                    if(gifDrawable!=null){
                        // The animation is stopped if it is running, limited to one loop, and
                        // started again, so it replays once on each show.
                        if(gifDrawable.isRunning()){
                            gifDrawable.stop();
                        }
                        gifDrawable.setLoopCount(1);
                        gifDrawable.start();
                        player.start();
                    }
                    break;
            }
            return false;
        }
    });
}
