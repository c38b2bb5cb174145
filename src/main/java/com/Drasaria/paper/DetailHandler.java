/*
 * Turns the status codes posted by ActivityDetail.sendStatus into toasts and progress-bar changes
 * on the main thread. Code 0 marks the start of a save, 2 its end, and -1 a failure whose text is
 * read from the "error" string in the message data. Any other code is ignored.
 */
package com.Drasaria.paper;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * 详情模块的下载handler
 */
final class DetailHandler extends Handler{
  //详情页面
        final ActivityDetail detailActivity;

		DetailHandler(ActivityDetail detailActivity){
			this.detailActivity=detailActivity;
		}
		  @Override
		  public final void handleMessage(Message msg)
		  {
			  // Skips all handling if the current thread has been interrupted.
			  if (!Thread.currentThread().isInterrupted())
		      {
		        switch (msg.what)
		        {
		        default:
		          break;
		        case 0:
		        	// The bar is set VISIBLE and then GONE within this case, so it ends hidden and
		        	// the toast is the visible feedback.
		        	detailActivity.progressBar.setVisibility(View.VISIBLE);
		          Toast.makeText(detailActivity, R.string.download_msg, 100).show();
		          detailActivity.progressBar.setVisibility(View.GONE);
		          break;
		        case 2:
		          Toast.makeText(detailActivity, R.string.download_msg, 100).show();
		          detailActivity.progressBar.setVisibility(View.GONE);
		          break;
		        //下载失败
		        case -1:
		          // getData returns an empty bundle when none was set, so error is null for a -1
		          // message without data.
		          String error = msg.getData().getString("error");
		          Toast.makeText(detailActivity, error, 100).show();
		        }
		      }
			  super.handleMessage(msg);
		  }
}
