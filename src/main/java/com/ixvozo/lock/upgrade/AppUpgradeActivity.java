/*
 * Downloads an APK from the "url" intent extra on a background thread and saves it under
 * /sdcard/ilock/, naming it after the last URL path segment. It then hands the file to the package
 * installer. The worker thread only updates the size fields and posts message codes through
 * sendMessage. The handler runs on the main thread and turns those codes into progress-bar and
 * text updates, the install intent, or finish(). Cancelling, whether by button or by destruction,
 * only clears isDownloading, which the copy loop checks after each read.
 */
package com.ixvozo.lock.upgrade;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvozo.ilock.R;
import com.ixvozo.lock.util.ToastUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;

public class AppUpgradeActivity extends Activity{
	
	/**
	 * Message codes passed from downloadFile to the handler; each one selects one case in
	 * handleMessage.
	 */
	private static final int DOWNLOAD_PREPARE=0;//准备下载(开始下载)
	private static final int DOWNLOAD_WORK=1;//正在下载
	private static final int DOWNLOAD_OK=2;//下载完成
	private static final int DOWNLOAD_ERROR=3;//下载失败
	private static final int DOWNLOAD_CANCEL=4;
	
	private boolean isDownloading=false;//正在下载
	private String url; //下载路径
	private String filePath; //下载存放的路径
	/**
	 * Content length reported by the server, in bytes. It is set on the worker thread before
	 * DOWNLOAD_PREPARE is posted, so the handler reads the final value.
	 */
	private int APKFileSize=0;//APK文件大小
	/**
	 * Running byte count, increased by each chunk before DOWNLOAD_WORK is posted.
	 */
	private int alreadyDownloadSize=0;//已下载的文件大小
	private String fileName; //下载的文件名
	private ProgressBar progressBar1;//进度条
	private TextView tvAlreadyDownloadSize;//已下载的文件大小
	private Button btnCancel;//取消下载
	private View lldownload;//下载模块的容器控件
	private ToastUtil toastUtil;
	private BigDecimal bigDecimal;//用于文件大小(M)的换算和舍入
	private TextView tvapktotalsize;
	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_PREPARE: //准备下载(开始下载)
				lldownload.setVisibility(View.VISIBLE); //下载模块控件可见
				toastUtil.show("开始下载");
				// Bytes are shown in megabytes with two decimals, so 5,242,880 bytes gives
				// "/5.00M". The bar is scaled in kilobytes (max 5120 here) so its units match the
				// progress set in DOWNLOAD_WORK.
				bigDecimal=new BigDecimal(APKFileSize*1.0/1024.0/1024.0);
				tvapktotalsize.setText("/"+ bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString()+"M");
				progressBar1.setMax(APKFileSize/1024);
				break;
			case DOWNLOAD_WORK: //正在下载
				 progressBar1.setProgress(alreadyDownloadSize/1024);
				 bigDecimal=new BigDecimal(alreadyDownloadSize*1.0/1024.0/1024.0);
				 tvAlreadyDownloadSize.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
				break;
			case DOWNLOAD_OK:
				 isDownloading=false;
				 lldownload.setVisibility(View.GONE); //下载模块控件隐藏
				 progressBar1.setProgress(0);
				 tvAlreadyDownloadSize.setText("0");
				 Intent intent = new Intent();
				 intent.setAction(Intent.ACTION_VIEW);
				 // The installer gets a file URI for the path built in init, and the activity then
				 // closes.
				 intent.setDataAndType(Uri.parse("file://" + filePath),"application/vnd.android.package-archive");
				 startActivity(intent);
				 finish();
				break;
			case DOWNLOAD_ERROR:
				 toastUtil.show("下载失败");
				 finish();
				break;
			case DOWNLOAD_CANCEL:
				 lldownload.setVisibility(View.GONE); //下载模块控件隐藏
				 progressBar1.setProgress(0);
				 tvAlreadyDownloadSize.setText("0");
		         finish();
				break;			
			default:
				break;
			}
			
		}
	};	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_upgrade);	
		// init needs this extra; if it is missing, the substring call there throws.
		url = getIntent().getStringExtra("url");
		findview();
		setListener();
		init();
	}
	
	private void findview() {
		lldownload = findViewById(R.id.lldownload);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		tvAlreadyDownloadSize = (TextView) findViewById(R.id.tvAlreadyDownloadSize);
		tvapktotalsize = (TextView) findViewById(R.id.tvapktotalsize);
		btnCancel = (Button) findViewById(R.id.btnCancel);
	}

	private void setListener() {
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only clears the flag; the copy loop notices it after its next read and posts
				// DOWNLOAD_CANCEL.
				isDownloading=false;
			}
		});
	}
	
	private void init() {
		toastUtil = new ToastUtil(this);
		filePath = "/sdcard/ilock/";
		// Everything after the last slash becomes the file name, so ".../app.apk" gives "app.apk".
		// With no slash, lastIndexOf returns -1 and the whole string is used.
		fileName= url.substring(url.lastIndexOf("/") + 1);
		filePath = filePath+fileName;
		// Network and file I/O run off the main thread; all UI work goes back through the handler.
		Thread downLoadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				downloadFile(url, filePath);
			}
		});
		downLoadThread.start();
	}
	
	/**
	 * 向handler发送消息
	 * @param what(相关标记)
	 */
	private void sendMessage(int what){
    	// The handler was created on the main thread, so messages posted here are handled there
    	// whichever thread calls this.
    	Message m = new Message();
		m.what = what;
		handler.sendMessage(m);

	}
    /**
     * 下载和文件写入
     * @param url:下载路径
     * @param filePaths:保存路径
     */
	private void  downloadFile(final String url ,final String filePaths) { 
		try {
			URL u = new URL(url);
			// 打开URL连接
			URLConnection conn = u.openConnection();
			// 获得连接的输入流
			InputStream is = conn.getInputStream();
			// 获取APK文件大小
			APKFileSize = conn.getContentLength();
			// getContentLength returns -1 when the server sends no length, so unknown or empty
			// sizes end as DOWNLOAD_ERROR before any file is created.
			if (APKFileSize < 1 || is == null) {
				// 文件大小无效或无输入流
				sendMessage(DOWNLOAD_ERROR);
			} else {
				FileOutputStream fos = new FileOutputStream(filePaths);
				// The flag is set before DOWNLOAD_PREPARE so that a cancel pressed once the panel
				// appears is seen by the loop.
				isDownloading=true;
				alreadyDownloadSize=0;
				// 准备下载(开始下载)
				sendMessage(DOWNLOAD_PREPARE);
				// 定义下载的缓冲区大小
				byte[] bytes = new byte[1024];
				// 读取的长度
				int len = 0;
				// 循环读取数据下载到缓冲区
				while ((len = is.read(bytes)) != -1) {
					// The flag is checked only after a read returns, so a cancel takes effect at
					// the next 1024-byte chunk and the chunk just read is dropped.
					if (isDownloading) {// 判断正在下载
						// 向文件输出流写入数据
						fos.write(bytes, 0, len);
						// 刷新输出流
						fos.flush();
						// 更新下载的文件大小
						alreadyDownloadSize += len;
						// 正在下载
						sendMessage(DOWNLOAD_WORK);
					} else {
						sendMessage(DOWNLOAD_CANCEL);
						break;
					}
				}
				// Reached after end of stream or a cancel; DOWNLOAD_OK is posted only if the flag
				// is still set.
				if (isDownloading) {// 表示正常下载
					// 下载成功
					sendMessage(DOWNLOAD_OK);
				}
				is.close();
				fos.close();
			}
		} catch (Exception e) {
			// 下载失败
			sendMessage(DOWNLOAD_ERROR);
			// Any failure in connecting, reading or writing ends in DOWNLOAD_ERROR, which shows a
			// toast and finishes.
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so this key cannot leave the screen mid-download; the cancel button is
		// the way out.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
	   // Clearing the flag makes the worker's loop stop at its next chunk once the activity is
	   // destroyed.
	   if (isDownloading) {
			isDownloading=false;
	   }
		super.onDestroy();
	}
}
