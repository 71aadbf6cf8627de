/*
 * Exercises the country-code adapter over four countries in groups A, C, C and U. The tests cover
 * index-letter lookup, shared headers and group ends, the ALL group, a bound row and its click, a
 * null list, and Java serialization of both group bean classes. Another test loads the list the
 * app ships as an asset and checks that every code is digits and every group is its name's first
 * letter. Each test starts from the list set in setUp unless it replaces it.
 */
package ca.jalvabex.android.login.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.common.area.model.CountryCodeBean;
import ca.jalvabex.common.area.model.CountryCodeGroupBean;

import com.ca.jalvabex.customer.start.HomeTab;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The country picker's rules: index letters jump to their group, headers and dividers follow the groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryCodeAdapterTest {

    private CountryCodeAdapter adapter;

    /**
     * The bean is built through Gson, so the JSON field names, not setters, decide where each
     * value lands.
     */
    private static CountryCodeBean country(String group, String name, String iso, String code) {
        return new Gson().fromJson("{\"group\":\"" + group + "\",\"areaName\":\"" + name + "\",\"country_name\":\""
                + iso + "\",\"country_code\":\"" + code + "\"}", CountryCodeBean.class);
    }

    @Before
    public void setUp() {
        adapter = new CountryCodeAdapter();
        // Positions are Australia 0, Canada 1, China 2 and United States 3; the tests below index
        // into this order.
        adapter.setCountryCodeList(Arrays.asList(
                country("A", "Australia", "AU", "61"),
                country("C", "Canada", "CA", "1"),
                country("C", "China", "CN", "86"),
                country("U", "United States", "US", "1")));
    }

    @Test
    public void theAppsCountryListGroupsEveryCountryWithItsCode() throws Exception {
        // The list the pickers read (the asset str_area_type names), flattened as the country screen does.
        Application app = RuntimeEnvironment.getApplication();
        // The asset's file name is itself a string resource, so the test opens the same file the
        // app reads.
        String file = app.getString(ca.jalvabex.common.R.string.str_area_type);
        CountryCodeGroupBean[] groups;
        try (Reader reader = new InputStreamReader(app.getAssets().open(file), StandardCharsets.UTF_8)) {
            groups = new Gson().fromJson(reader, CountryCodeGroupBean[].class);
        }
        List<CountryCodeBean> all = new ArrayList<>();
        // Groups are flattened in file order, so adapter positions match indexes into all.
        for (CountryCodeGroupBean group : groups) {
            all.addAll(group.getAreaCodes());
        }
        adapter.setCountryCodeList(all);

        int canada = adapter.getPositionByLetter("C");
        // Letter C must land on Canada, so Canada has to be the first C entry in the shipped file.
        assertEquals("CA", all.get(canada).getCountry_name());
        assertEquals("1", all.get(canada).getCountry_code());
        for (CountryCodeBean bean : all) {
            assertTrue(bean.getCountry_code(), bean.getCountry_code().matches("[0-9]+"));
            // Every name's first character must equal its group letter, so a misfiled country
            // fails here.
            assertEquals(bean.getAreaName().substring(0, 1), bean.getGroup());
        }
    }

    @Test
    public void anIndexLetterFindsTheFirstCountryOfItsGroup() {
        assertEquals(0, adapter.getPositionByLetter("A"));
        // C finds Canada at 1, not China at 2, because the group's first row wins; B has no
        // countries and gives -1.
        assertEquals(1, adapter.getPositionByLetter("C"));
        assertEquals(3, adapter.getPositionByLetter("U"));
        assertEquals(-1, adapter.getPositionByLetter("B"));
    }

    @Test
    public void countriesOfOneGroupShareAHeaderAndTheLastOfEachEndsIt() {
        // The header id equals the group letter's char value, here 'C'.
        assertEquals('C', adapter.getHeaderId(1));
        assertEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        // As asserted, a row ends its group when the next row has another group or there is no
        // next row: 0 (A then C) and 3 (last) end, and 1 (C then C) does not.
        assertTrue(adapter.isGroupEndIndex(0));
        assertFalse(adapter.isGroupEndIndex(1));
        assertTrue(adapter.isGroupEndIndex(2));
        assertTrue(adapter.isGroupEndIndex(3));
    }

    @Test
    public void theAllGroupHasNoHeader() {
        adapter.setCountryCodeList(Arrays.asList(country("ALL", "Canada", "CA", "1")));
        // A group named ALL gets -1 instead of a letter, so it shows no header.
        assertEquals(-1, adapter.getHeaderId(0));
    }

    @Test
    public void aRowShowsTheNameAndThePlusCodeAndReportsTheChosenCountry() {
        // The row on a screen, where a finger can tap it.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The row is attached to a parent inside a live activity so its views are laid out and can
        // take a click.
        FrameLayout parent = new FrameLayout(screen);
        screen.setContentView(parent);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        parent.addView(holder.itemView);
        adapter.onBindViewHolder(holder, 1);
        shadowOf(Looper.getMainLooper()).idle();
        CountryCodeBean[] chosen = new CountryCodeBean[1];
        // A one-element array lets the lambda record the bean it is handed.
        adapter.setOnCountryCodeItemClickListener((view, bean) -> chosen[0] = bean);

        assertEquals("Canada", ((android.widget.TextView) holder.itemView.findViewById(ca.jalvabex.android.login.R.id.country_name_tv)).getText().toString());
        // The code is shown with a leading plus, so 1 becomes +1.
        assertEquals("+1", ((android.widget.TextView) holder.itemView.findViewById(ca.jalvabex.android.login.R.id.country_code_tv)).getText().toString());
        HomeTab.click(holder.itemView);
        assertEquals("CA", chosen[0].getCountry_name());
    }

    @Test
    public void aNullListKeepsTheCountries() {
        adapter.setCountryCodeList(null);
        // The null list is ignored, so the four countries from setUp stay.
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void aCountryGroupIsSerializedWithItsCountries() throws Exception {
        // Both copies of the group bean say they are Serializable; their countries go with them.
        String json = "{\"group\":\"C\",\"areaCodes\":[{\"country_name\":\"CA\",\"country_code\":\"1\"}]}";
        // The JSON fills the group through Gson, then the group is written and read back; its
        // country list must survive the trip.
        CountryCodeGroupBean group = roundTrip(new Gson().fromJson(json, CountryCodeGroupBean.class));
        assertEquals("1", group.getOriginAreaCodes().get(0).getCountry_code());
        // A second class of the same name, in the select-country widget package, must keep its
        // countries in the same way.
        ca.jalvabex.android.widgets.selectcountry.model.CountryCodeGroupBean pickerGroup = roundTrip(
                new Gson().fromJson(json, ca.jalvabex.android.widgets.selectcountry.model.CountryCodeGroupBean.class));
        assertEquals("1", pickerGroup.getOriginAreaCodes().get(0).getCountry_code());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Serializable> T roundTrip(T value) throws Exception {
        // Writes the value with Java serialization into memory and reads a copy back; any field
        // that is not Serializable makes the write throw.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }
}
