/*
 * Holds app-wide static values that several screens read and write: the ad unit ids, the app name
 * and the header text shown in MainActivity, and a bitmap handed from MainActivity to the next
 * screen. It also keeps a table of 28 drawable ids and three parallel arrays describing 22 other
 * apps, which Grid_Adapter turns into grid cells. None of the fields are instance state, so every
 * screen sees the same values for as long as the process lives. A value written here by one
 * activity is the only link to the next activity. These fields are not saved and start over from
 * their initial values when the process restarts.
 */
package garridex.famousphotoframe;

import android.graphics.Bitmap;

public class Glob {
	
	//Ad unit ids
	
		public static final String AD_UNIT_ID_banner="YOUR_BANNER_AD_UNIT_ID";
		/**
		 * MainActivity passes the banner id to both of its SMART_BANNER views and this id to its
		 * interstitial. Both are plain string constants here, so changing them changes every ad
		 * placement at once.
		 */
		public static final String AD_UNIT_ID_full="YOUR_INTERSTITIAL_AD_UNIT_ID";
		/**
		 * MainActivity sets this right before it starts ViewPager_Activity, after decoding the
		 * cropped file. It stays null until the first crop completes. It is also null when
		 * BitmapFactory could not decode the file. Being static, it keeps the decoded bitmap
		 * reachable after MainActivity finishes, until the field is overwritten.
		 */
		public static Bitmap  bmp;
		
		
		//For Share Application
		
	 	public static String share_string="Hey! Check Out Famous Photo Frame,Make your Picture amazing and Beautyfull with So Many Famous Places Photo Frame!!";
	   
	    /**
	     * The array holds 28 boxed drawable resource ids, f1 to f28, so valid indexes run from 0
	     * to 27. Adding a frame means adding its drawable and an entry here, in the position where
	     * it should appear.
	     */
	    public static Integer[] bigf= {
	        R.drawable.f1,
	        R.drawable.f2,
	        R.drawable.f3,
	        R.drawable.f4,
	        R.drawable.f5,
	        R.drawable.f6,
	        R.drawable.f7,
	        R.drawable.f8,
	        R.drawable.f9,
	        R.drawable.f10,
	        R.drawable.f11,
	        R.drawable.f12,
	        R.drawable.f13,
	        R.drawable.f14,
	        R.drawable.f15,
	        R.drawable.f16,
	        R.drawable.f17,
	        R.drawable.f18,
	        R.drawable.f19,
	        R.drawable.f20,
	        R.drawable.f21,
	        R.drawable.f22,
	        R.drawable.f23,
	        R.drawable.f24,
	        R.drawable.f25,
	        R.drawable.f26,
	        R.drawable.f27,
	        R.drawable.f28,
	        };
	    
	    /**
	     * This app's store link, sent with each shared picture.
	     */
	    public static String store_link="https://play.google.com/store/apps/details?id=exampledev.famousphotoframe";
	    /**
	     * Like frame_pos below, this counter starts at 0 and is a mutable static. Any class can
	     * change it, and it only resets when the process restarts.
	     */
	    public static int count=0;
	    public static int frame_pos=0;
	    // 1 while ViewPager_Activity shows its help, 0 while it is hidden.
	    public static int help_shown=0;
	    
	   /**
	    * MainActivity writes this into its header TextView with the custom font.
	    */
	   public static String appname="Famous Photo Frame";
		//Other App
		
		public static String[] allappname1={"Video Compressor","Video Cutter","Video Mirrior","Anniversary Photo",
			"Flash On Claps","Love Photo Frame","New Year Photo","Photo Blender","Mahendi Deaign","complete Fitness",
			"Home Interior Photo","Balloon Photo Frame","Christmas Story","Wedding Photo Frame",
			"Indian G.K.","Ganaral Knowlegde","Bimari Upchar","Total Video Converter","Book Dual Photo","Xmas Photo Frame","RTO Exam","Gharelu Upchar"};

		/**
		 * Entry i is the logo for the app named allappname1[i]. Grid_Adapter loads
		 * imgurl[position] and reads allappname1[position] for the same cell, so both arrays must
		 * keep the same order and length (22 each).
		 */
		public static String[] app_logoonline={"https://media.example/logo_128_videocompress.png",
			"https://media.example/logo_128_videocutter.png",
			"https://media.example/logo_128_videomirror.png",
			"https://media.example/logo_anniversaryphoto_128.png",
			"https://media.example/logo_flashonclap_128.png",
			"https://media.example/logo_love_128.png",
			"https://media.example/logo_newyear_128.png",
			"https://media.example/128_photoblender_128.png",
			"https://media.example/logo_mahendidesign_128.png",
			"https://media.example/logo_complete_fitness_128.png",
			"https://media.example/logo_home_interior_frame_128.png",
			"https://media.example/logo_balloon_photo_frame_128.png",
			"https://media.example/logo_christmas_128.png",
			"https://media.example/logo_wedding_128.png",
			"https://media.example/logo_gk_128.png",
			"https://media.example/logo_photomixer_128.png",
			"https://media.example/logo_bimari_128.png",
			"https://media.example/logo_128_totalvideoconverter.png",
			"https://media.example/logo_dualbook_128.png",
			"https://media.example/logo_xmas_128.png",
			"https://media.example/logo_rto_128.png",
			"https://media.example/logo_gharelu_128.png"
			};

			/**
			 * This list is kept in the same order and at the same length (22) as allappname1 and
			 * app_logoonline. One index therefore identifies one app across all three arrays.
			 * Reordering only one of them mismatches names, logos and links.
			 */
			public static String[] appurl={"https://play.google.com/store/apps/details?id=exampledev.videocompressor",
				"https://play.google.com/store/apps/details?id=exampledev.hdvideocutter",
				"https://play.google.com/store/apps/details?id=exampledev.videomirroreffect",
				"https://play.google.com/store/apps/details?id=exampledev.annivesaryphotoframes",
				"https://play.google.com/store/apps/details?id=exampledev.claponflash",
				"https://play.google.com/store/apps/details?id=exampledev.lovephotoframe",
				"https://play.google.com/store/apps/details?id=exampledev.newyearphotoframe",
				"https://play.google.com/store/apps/details?id=exampledev.photoblenderpro",
				"https://play.google.com/store/apps/details?id=exampledev.mahendidesign",
				"https://play.google.com/store/apps/details?id=exampledev.completefitnesstips",
				"https://play.google.com/store/apps/details?id=exampledev.homeinterriorphotoframe",
				"https://play.google.com/store/apps/details?id=exampledev.balloonphotoframe",
				"https://play.google.com/store/apps/details?id=exampledev.christmasstories",
				"https://play.google.com/store/apps/details?id=exampledev.weddingphotoframe",
				"https://play.google.com/store/apps/details?id=exampledev.generalquestions",
				"https://play.google.com/store/apps/details?id=exampledev.photomixe",
				"https://play.google.com/store/apps/details?id=exampledev.bimariupachar",
				"https://play.google.com/store/apps/details?id=exampledev.totalvideoconverter",
				"https://play.google.com/store/apps/details?id=exampledev.dualbookphotoframe",
				"https://play.google.com/store/apps/details?id=exampledev.xmasphotoframe",
				"https://play.google.com/store/apps/details?id=exampledev.quiz.application",
				"https://play.google.com/store/apps/details?id=exampledev.ghareluupachar"};
			   
}
