package com.valtaren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dalralix.R;

public class StartActivity extends Activity {
	 ImageView selectedImg;									                                                 //creating ImageView object to store selected file
     final GlobalVar gl= new GlobalVar();                                                                 //Creating object of GLoabal variables Class to access global variables
     int resID;                                                                                        //Creating Integer variable to store the imageID of the selected image
    
	 /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
       
        
        //Creating new object to access Gallery Class and which will refer to XML file Gallery
        
        Gallery gallery = findViewById(R.id.gallery);
        gallery.setAdapter(new ImageAdapter(this));                                                        //Setting an Image Adapter to the created gallery
        selectedImg = findViewById(R.id.imageView);									           //Linking the ImageView object to imageview xml file
       
       
       selectedImg.setOnClickListener(new View.OnClickListener(){                                         //setting an onclick event Listener to the imageview object
        	
        	
			@Override
			public void onClick(View v){	
		
							// Before any gallery tap, the image starts the puzzle with ID 1, the
							// same value the first gallery item (sample_0) gives.
							resID = 1;                                                                     //Passing the default imageId to the resId variable
							GlobalVar.setImageId(resID);                                                   //Passing the imageID to the Global Variable class
							startActivity(new Intent(StartActivity.this, SlidePuzzleActivity.class));      //Navigate to the SlidePuzzleActivity
					
            }
        });
       
       
 /* Starting the Gallery click event and choosing the imageId depending on its position           */ 
       
        
    
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener(){
        	
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// The adapter's getItemId returns the position, so id runs 0 to 7. resID is id plus
			// one: the third item (id 2) shows sample_2 and sets resID 3. Any other id leaves
			// resID and the shown image unchanged.
			if(id==0){                                                                   //Checking for the position of the image in gallery
							selectedImg.setImageDrawable(getResources().getDrawable(R.drawable.sample_0));                //Setting the value of the ImageView to Image with same ID
							resID =1;                                                                                    //Setting the ID of the variable to the Image ID
					}
						else if(id==1){
							selectedImg.setImageDrawable(getResources().getDrawable(R.drawable.sample_1));
							resID=2;
						}
						else if(id==2){
							selectedImg.setImageDrawable(getResources().getDrawable(R.drawable.sample_2));
							resID=3;
						}
						else if(id==3){
							selectedImg.setImageDrawable(getResources().getDrawable(R.drawable.sample_3));
							resID=4;
						}
						else if(id==4){
							selectedImg.setImageDrawable(getResources().getDrawable(R.drawable.sample_4));
							resID=5;
						}
						else if(id==5){
							selectedImg.setImageDrawable(getResources().getDrawable(R.drawable.sample_5));
							resID=6;
						}
						else if(id==6){
							selectedImg.setImageDrawable(getResources().getDrawable(R.drawable.sample_6));
							resID=7;
						}
						else if(id==7){
								selectedImg.setImageDrawable(getResources().getDrawable(R.drawable.sample_7));
								resID=8;
							}
			// Each gallery tap replaces the default listener from onCreate, so later taps on the
			// large image use the last chosen resID instead of always 1.
			selectedImg.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// resID is read when the image is tapped, not when this listener is made, so
					// it is the value from the latest gallery tap.
					GlobalVar.setImageId(resID);
					startActivity(new Intent(StartActivity.this, SlidePuzzleActivity.class));
					
				}
			});
			
			
		}});
        
       
       
		}

    public class ImageAdapter extends BaseAdapter {
        int mGalleryItemBackground;                                                                               //Background resource used for the gallery items
        private Context mContext;
        /**
         * Order must match the if chain in onItemClick: index n holds sample_n and leads to resID
         * n+1.
         */
        private Integer[] mImageIds = {                                                                           //List variable that stores individual images
                R.drawable.sample_0 , R.drawable.sample_1 , R.drawable.sample_2 , R.drawable.sample_3 , R.drawable.sample_4 ,
                R.drawable.sample_5 , R.drawable.sample_6 , R.drawable.sample_7
                
        };     
        
        public ImageAdapter(Context c) {                                                                          // Class ImageAdapter to Get and set Images in the Gallery
            mContext = c;
            TypedArray attr = mContext.obtainStyledAttributes(R.styleable.HelloGallery);
            mGalleryItemBackground = attr.getResourceId(            
                    R.styleable.HelloGallery_android_galleryItemBackground, 0);                                   //Style used for the galleryItem
            // The TypedArray is recycled only after the resource ID has been read from it. If the
            // theme has no such attribute, the background is 0 and none is set.
            attr.recycle();
        }

        @Override
        public int getCount() {
            return mImageIds.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused, so every call builds a new ImageView.
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(mImageIds[position]);                                             //Get corresponding image using the position of image and insert it to Image variable 
            // Size is 170 by 200 in pixels, not dp.
            imageView.setLayoutParams(new Gallery.LayoutParams(170,200 ));                               //Setting the Height and width of the selected images
            // FIT_XY stretches the image to that box without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);                                          //Setting the scale of Image (Full view Control)
            imageView.setBackgroundResource(mGalleryItemBackground);                                     //Applying the gallery item background to the ImageView
            return imageView;
        }
    }
}
