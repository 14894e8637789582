package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for B4A's runtime: a list whose rows are laid out and styled as the template views of
 * getTwoLinesAndBitmap() are. A tap on row p raises <eventName>_itemclick with p and its first line.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> rows = new ArrayList<Object[]>();
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position)[0];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return twoLinesAndBitmap.createRow(rows.get(position));
		}
	};

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new ListView(ba.context));
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout(ba);
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ListViewWrapper.this.ba.raiseEvent(parent, ListViewWrapper.this.eventName + "_itemclick", position,
						adapter.getItem(position));
			}
		});
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
		rows.add(new Object[] { text1, text2, bitmap });
		adapter.notifyDataSetChanged();
	}

	/** The template of a row: each row copies the place and style of these views. */
	public static class TwoLinesAndBitmapLayout {
		public final ImageViewWrapper ImageView = new ImageViewWrapper();
		public final LabelWrapper Label = new LabelWrapper();
		public final LabelWrapper SecondLabel = new LabelWrapper();
		private final BA ba;
		/**
		 * Until setItemHeight is called this is 0, so rows are laid out with no height in this
		 * stub, unlike B4A, where the two-lines-and-bitmap layout starts with a nonzero item
		 * height.
		 */
		private int itemHeight;

		TwoLinesAndBitmapLayout(BA ba) {
			this.ba = ba;
			ImageView.setObject(new ImageView(ba.context));
			Label.setObject(new TextView(ba.context));
			SecondLabel.setObject(new TextView(ba.context));
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}

		View createRow(Object[] row) {
			BALayout layout = new BALayout(ba.context);
			layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			ImageView image = new ImageView(ba.context);
			image.setScaleType(ImageView.getObject().getScaleType());
			image.setImageBitmap((Bitmap) row[2]);
			layout.addView(image, copyOf(ImageView.getObject()));
			layout.addView(copyOf(Label.getObject(), (CharSequence) row[0]), copyOf(Label.getObject()));
			layout.addView(copyOf(SecondLabel.getObject(), (CharSequence) row[1]), copyOf(SecondLabel.getObject()));
			return layout;
		}

		private TextView copyOf(TextView template, CharSequence text) {
			TextView label = new TextView(ba.context);
			label.setText(text);
			label.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			label.setTextColor(template.getTextColors());
			label.setGravity(template.getGravity());
			label.setTypeface(template.getTypeface());
			return label;
		}

		private static BALayout.LayoutParams copyOf(View template) {
			ViewGroup.LayoutParams lp = template.getLayoutParams();
			if (!(lp instanceof BALayout.LayoutParams))
				return new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT);
			BALayout.LayoutParams p = (BALayout.LayoutParams) lp;
			return new BALayout.LayoutParams(p.left, p.top, p.width, p.height);
		}
	}
}
