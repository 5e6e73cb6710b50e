/*
 * Shows a scrolling list of quotes, each beside a picture, over a background drawable. The quote
 * strings and picture resources are parallel arrays matched by index, and CelebAdapter binds item
 * n of both to row n. Rows alternate between two layouts by parity, and the adapter declares two
 * view types so each layout is recycled only into rows of the same parity.
 */
package com.evmenia.stallion.legend;

import android.app.ListActivity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class CelebSaying extends ListActivity {

	/**
	 * Fixed-size list over whatSayTemp, built in onCreate; its size sets the row count.
	 */
	private List<String> whatSayList;
	
	/**
	 * Entry n pairs with celebpics[n]; each holds the quote, a newline and its attribution.
	 */
	private String[] whatSayTemp = { "\"I want my son to become Sachin Tendulkar.\"\n –Brian Lara,WI",
								 "\"We did not lose to a team called India, we lost to a man called Sachin\"\n –Mark Taylor,Aus",
								 "\"There are two kinds of batsman in the world. One, Sachin Tendulkar and Two, all the others.\"\n –Andy Flower,Zim",
								 "\"Nothing bad can happen to us if we were on a plane in India with Sachin Tendulkar on it.\"\n –Hashim Amla,SA",
								 "\"He can play that leg glance with a walking stick also.\"\n –Waqar Younis,Pak",
								 "\"I have seen God. He bats at no.4 for India in tests.\"\n –Matthew Hayden,AUS",
								 "\"I see myself when i see Sachin batting.\"\n –Don Bradman,AUS",
								 "\"I don’t know about cricket but still I watch cricket to see Sachin play..Not because I love his play its because I want to know the reason why my country’s production goes down by 5 percent when he’s in batting.\"\n –Barack Obama",
								 "\"Do your crime when Sachin is batting, because even God is busy watching his batting.\"\n –Australian Fan",
								 "\"On a train from Shimla to Delhi, there was a halt in one of the stations. The train stopped by for few minutes as usual. Sachin was nearing century, batting on 98. The passengers, railway officials, everyone on the train waited for Sachin to complete the century. This Genius can stop time in India!!\"\n –Peter Roebuck, Australian newspaper columnist",
								 "\"If I've to bowl to Sachin, I'll bowl with my helmet on. He hits the ball so hard.\"\n –Dennis Lillee,Aus",
								 "\"I still think Tendulkar is the best batsmen in the world ahead of Steve Waugh and Lara.\"\n –Glenn McGrath, Aus",
								 "\"Sachin Tendulkar has often reminded me of a veteran army colonel who has many medals on his chest to show how he has conquered bowlers all over the world\"\n –Allan Donald,SA",
								 "\"India's fortune will depend on how many runs the little champion scores. There is no doubt Tendulkar is the real thing.\"\n –Sunil Gavaskar, Ind",
								 "\"He has defined cricket in his fabulous, impeccable manner. He is to batting what Shane Warne is to bowling.\"\n –Richie Benaud,Aus",
								 "\"Technically, you can't fault Sachin. Seam or spin, fast or slow nothing is a problem.\"\n –Geoffrey Boycott,Eng",
								 "\"He is a perfectly balanced batsman and knows perfectly well when to attack and when to play defensive cricket. He has developed the ability to treat bowlers all over the world with contempt and can destroy any attack with utmost ease.\"\n –Greg Chappell,Aus",
								 "\"I'll be going to bed having nightmares of Sachin just running down the wicket and belting me back over the head for six. He was unstoppable. I don't think anyone, apart from Don Bradman, is in the same class as Sachin Tendulkar. He is just an amazing player.\"\n –Shane Warne,Aus",
								 "\"I think he is marvellous. I think he will fit in whatever category of Cricket that has been played or will be played, from the first ball that has ever been bowled to the last ball that's going to be. He can play in any era and at any level. I would say he's 99.5% perfect.\"\n Viv –Richards,WI" };

	
	/**
	 * Must have at least as many entries as whatSayTemp, since getView indexes it with every list
	 * position; both arrays hold 19 entries.
	 */
	private Integer[] celebpics = { R.drawable.brain_lara, R.drawable.mark_taylor,
			 R.drawable.andy_flower, R.drawable.hashim_amla,
			 R.drawable.waqar_younis, R.drawable.matthew_hyaden,
			 R.drawable.don_bradman, R.drawable.barak_obama,
			 R.drawable.aus_flag, R.drawable.peter_roebuck,
			 R.drawable.dennis_lillee, R.drawable.mcgrath, R.drawable.donald,
			 R.drawable.sunilgavaskar, R.drawable.richi_benaud,
			 R.drawable.geofrey_boucott, R.drawable.greg_chappell,
			 R.drawable.shane_warne, R.drawable.viv_richards };
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Arrays.asList wraps the array without copying, so the list cannot grow or shrink.
		whatSayList = Arrays.asList(whatSayTemp);

		// A transparent cache hint keeps the list from painting a solid color over the background
		// while scrolling.
		getListView().setCacheColorHint(Color.TRANSPARENT);
		
		getListView().setBackgroundResource(R.drawable.mic);
		
		getListView().setSelected(false);

		// No setContentView is called; ListActivity's getListView supplies its default list
		// layout.
		getListView().setAdapter(new CelebAdapter());
	}

	
	class CelebAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return whatSayList.size();
		}

		@Override
		public Object getItem(int position) {
			return whatSayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		// Even and odd rows use different layouts, so they are recycled separately
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Position 0 gives type 0 (celeb_1), 1 gives type 1 (celeb_2), 2 gives type 0 again.
			return position % 2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			ViewHolder holder;

			// A recycled convertView already carries a holder for the layout of this position's
			// parity, because getItemViewType keeps the two types apart.
			if(convertView == null){

				if (position % 2 == 0) {

					// Inflating with a null parent drops the root's layout params, so the list
					// applies its defaults.
					view = getLayoutInflater().inflate(R.layout.celeb_1, null);

					holder = new ViewHolder();
					// Lookups and text styling happen once per created row; recycled rows keep
					// them.
					holder.Tceleb_say = (TextView) view.findViewById(R.id.celeb_1_text);
					holder.Tceleb_say.setTextColor(Color.BLACK);
					holder.Tceleb_say.setTextSize(18.5f);
					holder.Tceleb_say.setPadding(3,3,3,3);
					holder.Iceleb_pic = (ImageView) view.findViewById(R.id.celeb_1_image);
					view.setTag(holder);
				} else {
					view = getLayoutInflater().inflate(R.layout.celeb_2, null);

					holder = new ViewHolder();
					holder.Tceleb_say = (TextView) view
							.findViewById(R.id.celeb_2_text);
					holder.Tceleb_say.setTextColor(Color.BLACK);
					holder.Tceleb_say.setTextSize(18.5f);
					holder.Tceleb_say.setPadding(3,3,3,3);
					holder.Iceleb_pic = (ImageView) view.findViewById(R.id.celeb_2_image);
					view.setTag(holder);
				}

			} else{
				holder = (ViewHolder) view.getTag();
			}
			
			// Text and image are set on every call, since a recycled row still shows its previous
			// item.
			holder.Tceleb_say.setText(whatSayList.get(position));
			holder.Iceleb_pic.setImageResource(celebpics[position]);
			return view;
		}
		
		/**
		 * Caches the two child views per row so recycling skips findViewById.
		 */
		private class ViewHolder{
			public TextView Tceleb_say;
			public ImageView Iceleb_pic;
		}
	}
}
