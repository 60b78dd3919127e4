/*
 * Lets the user pick a photo from the gallery or take one with the camera, crops it, and opens
 * ViewPager_Activity with the result. Every step works on the single file mFileTemp. A gallery
 * pick is copied into it, the camera writes into it, CropImage is given its path, and the final
 * bitmap is decoded from it into Glob.bmp. onActivityResult chains the steps by request code:
 * gallery or camera leads to startCropImage, and the crop leads to the viewer. onCreate also loads
 * an interstitial that shows itself as soon as it loads, and adds two banners only when a network
 * is active. Both the back key and the header image return to Start_Activity.
 */
package garridex.famousphotoframe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {
	ImageView backmain;
	TextView header;
	Bitmap bitmap;
	Button camera,gallery;
	RelativeLayout layout,layout1;
	AdRequest adRequest,adRequest1;
	private InterstitialAd interstitial;
	Animation imagerotation;
	
	//for crop Image 
	  public static final int REQUEST_GALLERY = 1;
	  /**
	   * Each code tells onActivityResult which step just returned. Gallery and camera results both
	   * lead to a crop request, whose result opens the viewer.
	   */
	  public static final int REQUEST_TAKE_PICTURE = 2;
	  public static final int REQUEST_CROP_IMAGE = 3;
	  
	  public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	  /**
	   * This field is assigned at the end of onCreate, before any click can arrive. Its path is
	   * the external storage root when storage is mounted, otherwise the app's private files
	   * directory.
	   */
	  File mFileTemp;
	//end of croping image declaretion
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		// For Set Header structure of Label
		    backmain=(ImageView)findViewById(R.id.backmain);
			header=(TextView)findViewById(R.id.tvheader_name);
			
			// This call is outside any try block. createFromAsset throws if the font file is
			// missing from assets, which would stop onCreate.
			Typeface type=Typeface.createFromAsset(getAssets(), "LittleLordFontleroyNF.otf");
			header.setTypeface(type);
			header.setText(Glob.appname);
			imagerotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_rotate);
		//end of header	
			
			
			try
			{
				layout=(RelativeLayout)findViewById(R.id.adView);
				layout1=(RelativeLayout)findViewById(R.id.adView1);
				adRequest=new AdRequest.Builder().build();
				adRequest1=new AdRequest.Builder().build();
				
				//for full size Advertisement
				// Create the interstitial.
			    interstitial = new InterstitialAd(this);
			    interstitial.setAdUnitId(Glob.AD_UNIT_ID_full);

			    // Begin loading your interstitial.
			    interstitial.loadAd(adRequest);
			    // end of full size Advertisement
			 // Set the AdListener.
			interstitial.setAdListener(new AdListener() {
			// The ad is shown the moment it loads, on top of this screen. This happens once for
			// each onCreate.
			public void onAdLoaded() {
			    if (interstitial.isLoaded()) {
			    interstitial.show();
			   }
			}

			// A failed load is ignored and never retried, so no interstitial appears for this
			// visit.
			public void onAdFailedToLoad(int errorCode) {
			            
			}
			        		
			});
			
			}
			catch (Exception e) {
				
			}
			
			
			  // If findViewById found no container, setVisibility throws a NullPointerException.
			  // It is caught here, so onCreate still goes on to wire the buttons.
			  try
		      {
		      // The banner is built only when online. Offline, the container is set to GONE so it
		      // takes no space.
		      if(isOnline()==true)
		      {
		   	   layout.setVisibility(ViewGroup.VISIBLE);
		   	try
				{
		   	 AdView adView = new AdView(this);
		 	 adView.setAdSize(AdSize.SMART_BANNER);
		 	 adView.setAdUnitId(Glob.AD_UNIT_ID_banner);

		 	 layout.addView(adView);
			 adView.loadAd(adRequest);
		   	}
		   	catch (Exception e) {
				
			}
		   }
		     else
		   {
		   layout.setVisibility(ViewGroup.GONE);
		   }
		      } catch (NullPointerException e) {
		      	e.printStackTrace();
		      } catch (NoSuchMethodError e) {
		          e.printStackTrace();
		      }
			

              // The second banner repeats the first with its own container and its own AdRequest.
              try
		      {
		      if(isOnline()==true)
		      {
		   	   layout1.setVisibility(ViewGroup.VISIBLE);
		   	   try
		   	   {
		   		   
		  	 AdView adView1 = new AdView(this);
		 	 adView1.setAdSize(AdSize.SMART_BANNER);
		 	 adView1.setAdUnitId(Glob.AD_UNIT_ID_banner);

		 	 layout1.addView(adView1);
			 adView1.loadAd(adRequest1);
		   	   } 
		   	   catch (Exception e) {
				
			 }
		 	 
		   }
		     else
		   {
		   layout1.setVisibility(ViewGroup.GONE);
		   }
		      }
		      catch (NullPointerException e)
		      {
		       e.printStackTrace();
		      }
		      catch (NoSuchMethodError e)
		      {
		           e.printStackTrace();
		      }
					
			
		
			backmain.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), Start_Activity.class);
					// CLEAR_TOP removes any activities above an existing Start_Activity in the
					// task. finish() only schedules this screen's close, so startActivity still
					// runs.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(intent);
				}
			});
		    //================================For Crop Image Code for FrameActivity==========================
			
			
			  camera=(Button)findViewById(R.id.btnCamera);
			  gallery=(Button)findViewById(R.id.btnGallery);
			  // finish() does not stop onCreate, so the rest of the method still runs before the
			  // activity closes.
			  if (!isDeviceSupportCamera()) 
			    {
			      Toast.makeText(getApplicationContext(),"Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
			        // will close the app if the device doesn't have camera
			        finish();
			    }
			  
			  gallery.setOnClickListener(new OnClickListener() 
			    {

			        @Override
			        public void onClick(View v) {
			        	
			        	imagerotation.setDuration(1000); 
						gallery.startAnimation(imagerotation);
						// The 1000 ms sleep matches the rotation animation's duration, so the
						// picker opens after the spin ends. Exceptions in this thread are
						// swallowed, so a failed launch gives the user no message.
						Thread background = new Thread() { public void run() { 
							
							try {
			        // sleep for 1 second
						sleep(1000);
			        	Intent photoPickerIntent = new Intent(
			                    Intent.ACTION_PICK);
			            photoPickerIntent.setType("image/*");
			            
			            startActivityForResult(photoPickerIntent,
			                    REQUEST_GALLERY);
			        } catch (Exception e) {
			        }
							} };
							background.start();
			            
			        }
			    });
			   
			   camera.setOnClickListener(new OnClickListener()
			    {

			        @Override
			        public void onClick(View v) {
			        	
			        	imagerotation.setDuration(1000); 
						camera.startAnimation(imagerotation);
						Thread background = new Thread() { public void run() { 
							
							try {
			        // sleep for 1 second
						sleep(1000);
			        	Intent intent = new Intent(
			                    MediaStore.ACTION_IMAGE_CAPTURE);

			            try {
			            	Uri mImageCaptureUri = null;
							String state = Environment.getExternalStorageState();
							// The camera is asked to write the full image to mFileTemp, or to the
							// InternalStorageContentProvider URI when storage is not mounted. The
							// REQUEST_TAKE_PICTURE branch then crops mFileTemp without reading the
							// returned intent.
							if (Environment.MEDIA_MOUNTED.equals(state)) {
								mImageCaptureUri = Uri.fromFile(mFileTemp);
							} else {
								mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
							}


							intent.putExtra(MediaStore.EXTRA_OUTPUT,
							    mImageCaptureUri);
			            	intent.putExtra("return-data", true);

			                
			                startActivityForResult(intent, REQUEST_TAKE_PICTURE);
			            } catch (ActivityNotFoundException e) {

			            }
			        } catch (Exception e) {
			      }  
							} };
							background.start();
			            }
					
			    });

			   
			  

			    // The camera URI choice above uses the same mounted-state check. This keeps the
			    // camera target and mFileTemp in the same place whenever storage is mounted.
			    String state = Environment.getExternalStorageState();
			    if (Environment.MEDIA_MOUNTED.equals(state)) {
			        mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
			    }
			    else {
			        mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
			    }

			  
		//====================================End of Crop Image Code========================================	   

	}
	
	//========================== Internet connection Checking =====================================
	   public boolean isOnline()
	   {
		    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
	   }
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // A cancelled or failed result does nothing, leaving mFileTemp as it was.
	    if (resultCode == RESULT_OK) {
  
	      switch (requestCode) {
	      
	        case REQUEST_GALLERY:
	        	try 
	        	{
	                // try-with-resources closes both streams even if the copy throws. A null data
	                // intent raises a NullPointerException, which is swallowed below with no
	                // message.
	                try (InputStream inputStream = getContentResolver()
	                        .openInputStream(data.getData());
	                        FileOutputStream fileOutputStream = new FileOutputStream(
	                            mFileTemp)) {
	                    copyStream(inputStream, fileOutputStream);
	                }

	                startCropImage();

	        } catch (ArrayIndexOutOfBoundsException e) {
	        } catch (IndexOutOfBoundsException e) {
	        }
	        	catch (OutOfMemoryError e) {
	        	
	        }
	        	catch (NullPointerException e) {
	        	
	        }catch (NumberFormatException e) {
	        	
	        }catch (Exception e) {
				// Only exceptions not caught above reach this toast, such as a
				// FileNotFoundException from openInputStream or an IOException from the copy.
				Toast.makeText(getApplicationContext(), "Unable to open the picked photo", Toast.LENGTH_SHORT).show();
			}
	        	
	        	break;
	 
	        case REQUEST_TAKE_PICTURE:
	        	try
	        	{
	        		// The captured photo is expected to be in mFileTemp already, because of
	        		// EXTRA_OUTPUT. The returned data is not used.
	        		Toast.makeText(getApplicationContext(), "camera", Toast.LENGTH_SHORT).show();

	        	startCropImage();
	        	}

	        catch (ArrayIndexOutOfBoundsException e) {
	        } catch (IndexOutOfBoundsException e) {
	        }catch (OutOfMemoryError e) {
	        	
	        }catch (NullPointerException e) {
	        	
	        }catch (NumberFormatException e) {
	        	
	        }catch (Exception e) {
				
			}
	        	
	        	break;
	           
	        case REQUEST_CROP_IMAGE:

	        	try 
	        	{
	        		final Intent fullScreenImg =  new Intent(MainActivity.this,ViewPager_Activity.class);
	              // The returned path is only checked for null. The decode below reads mFileTemp,
	              // so the viewer shows the crop only if the crop activity saved to the file it
	              // was given.
	              String path = data.getStringExtra(CropImage.IMAGE_PATH);
	        
        if (path == null) {

            return;
        }
 else
 {
      // decodeFile returns null when the file cannot be decoded, and the viewer is then started
      // with Glob.bmp set to null.
      bitmap=BitmapFactory.decodeFile(mFileTemp.getPath());
       Glob.bmp=bitmap;
  	  
  	  startActivity(fullScreenImg);
	  
	 
 }
	        	}
	    catch (ArrayIndexOutOfBoundsException e) {
        } catch (IndexOutOfBoundsException e) {
        }
	    catch (OutOfMemoryError e) {
        	// The file is decoded at full size with no sampling, so a large photo can run out of
        	// memory. That ends in this toast, and the viewer is not opened.
        	Toast.makeText(getApplicationContext(), "The photo is too large to open", Toast.LENGTH_SHORT).show();
        }
	    catch (NullPointerException e) {
        	
        }
	    catch (NumberFormatException e) {
        	
        }
        	catch (Exception e) {
			
		}
	        	break;
	 }

	}
	}

private void startCropImage() {

    Intent intent = new Intent(MainActivity.this, CropImage.class);
    intent.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
    intent.putExtra(CropImage.SCALE, true);

    intent.putExtra(CropImage.ASPECT_X, 0);
    intent.putExtra(CropImage.ASPECT_Y, 0);

    // The crop reads and reports on mFileTemp's path. Its result returns through onActivityResult
    // as REQUEST_CROP_IMAGE.
    startActivityForResult(intent, REQUEST_CROP_IMAGE);
}


 private boolean isDeviceSupportCamera() 
    {
        // FEATURE_CAMERA reports a back-facing camera. A device with only a front camera is
        // treated as having none.
        if (getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) 
        {
            // this device has a camera
            return true;
        } 
        else 
        {
            // no camera on this device
            return false;
        }
    }
  
  public static void copyStream(InputStream input, OutputStream output)
          throws IOException {

      // Bytes are copied in chunks of up to 1024 until read returns -1. A 2500-byte stream, for
      // example, is written as 1024, 1024 and 452 bytes. Neither stream is flushed or closed here;
      // the caller owns both.
      byte[] buffer = new byte[1024];
      int bytesRead;
      while ((bytesRead = input.read(buffer)) != -1) {
          output.write(buffer, 0, bytesRead);
      }
  }
  
@Override
public void onBackPressed() {
	// This does the same as the header back image: it clears down to Start_Activity and closes
	// this screen.
	Intent intent = new Intent(MainActivity.this,Start_Activity.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	finish();
	startActivity(intent);
	
}
}
