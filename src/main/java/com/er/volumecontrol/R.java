package com.er.volumecontrol;

public final class R { 
	public static final class attr { 
	}

	public static final class drawable { 
		public static final int alarm_icon=0x7f020000; 
		public static final int banner3=0x7f020001; 
		public static final int banner4=0x7f020002; 
		public static final int banner5=0x7f020003; 
		public static final int bannerg1=0x7f020004; 
		public static final int bannerg2=0x7f020005; 
		public static final int bannergg1=0x7f020006; 
		public static final int bannery1=0x7f020007; 
		public static final int bannery2=0x7f020008; 
		public static final int circle=0x7f020009; 
		public static final int gift=0x7f02000a; 
		public static final int ic_launcher_vc=0x7f02000b; 
		public static final int ic_menu_home=0x7f02000c; 
		public static final int ic_menu_info=0x7f02000d; 
		public static final int img_start=0x7f02000e; 
		public static final int info=0x7f02000f; 
		public static final int info0=0x7f020010; 
		public static final int music_icon=0x7f020011; 
		public static final int notif_icon=0x7f020012; 
		public static final int phone_icon=0x7f020013; 
		public static final int seekstyle=0x7f020014; 
		public static final int sound_icon=0x7f020015; 
		public static final int system_icon=0x7f020016; 
		public static final int tablebg2=0x7f020017; 
		public static final int vc48=0x7f020018; 
	}

	public static final class id { 
		public static final int NaviLayout=0x7f050007; 
		public static final int ScrollView=0x7f05000d; 
		public static final int aboutLayout=0x7f050001; 
		public static final int aboutText=0x7f050002; 
		public static final int aboutView=0x7f050000; 
		public static final int ad=0x7f050015; 
		public static final int imageMenu=0x7f05000b; 
		public static final int item1=0x7f050005; 
		public static final int itemMenu=0x7f050006; 
		public static final int layout_root=0x7f050003; 
		public static final int lineView1=0x7f050009; 
		public static final int lineView2=0x7f05000c; 
		public static final int separator=0x7f05000f; 
		public static final int skip=0x7f050004; 
		public static final int vcIcon=0x7f050008; 
		public static final int vcText=0x7f05000a; 
		public static final int volbar=0x7f05000e; 
		public static final int volbar1=0x7f050014; 
		public static final int volbar2=0x7f050011; 
		public static final int volbar3=0x7f050012; 
		public static final int volbar4=0x7f050010; 
		public static final int volbar5=0x7f050013; 
	}

	public static final class layout { 
		public static final int aboutbox=0x7f030000; 
		public static final int checkbox=0x7f030001; 
		public static final int menu=0x7f030002; 
		public static final int volumecontrol=0x7f030003; 
	}

	public static final class string { 
		public static final int about=0x7f040002; 
		public static final int app_name=0x7f040001; 
		public static final int hello=0x7f040000; 
	}
}
