/*
 * Checks Employee's display getters, its certificate flags and picture links taken from
 * authInfoList, and that writing it to a Parcel and reading it back loses no field. Objects come
 * from Gson's lenient parsing, so the JSON here uses unquoted names and single quotes.
 */
package com.brirono.carework.bean;

import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.brirono.carework.AppTestBase;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

public class EmployeeTest extends AppTestBase {
    private final Gson gson = new Gson();

    /**
     * Twelve getters in a fixed order; the first nine fall back to "-" when empty, the last three
     * to "".
     */
    private static List<String> shown(Employee e) {
        return asList(e.getLanguage(), e.getHeight(), e.getWeight(), e.getNationId(), e.getBornAnimal(), e.getNativePlace(),
                e.getTiptopDegree(), e.getGroupName(), e.getOrgName(), e.getSelfIntroduction(), e.getWorkExp(), e.getPackageCase());
    }

    @Test
    public void displayRules() {
        List<String> none = asList("-", "-", "-", "-", "-", "-", "-", "-", "-", "", "", "");
        assertEquals(none, shown(new Employee()));
        // Each field holds an empty value: "", or the text null in lower, upper or mixed case; all
        // must show like a missing field.
        assertEquals(none, shown(gson.fromJson("{language:'',height:'null',weight:'NULL',nationId:'',bornAnimal:'null',nativePlace:'',"
                + "tiptopDegree:'Null',groupName:'',orgName:'null',selfIntroduction:'null',workExp:'',packageCase:'NULL'}", Employee.class)));
        Employee e = gson.fromJson("{language:'a',height:'a',weight:'a',nationId:'a',bornAnimal:'a',nativePlace:'a',"
                + "tiptopDegree:'a',groupName:'a',orgName:'a',selfIntroduction:'a',workExp:'a',packageCase:'a'}", Employee.class);
        assertEquals(nCopies(12, "a"), shown(e));

        // Pairs of input and expected text: "1" and Y in any case, even with spaces around, give
        // 是; "0" and N give 否; null, "" and any other code give "-".
        String[][] marital = {{"1", "是"}, {" Y ", "是"}, {"y", "是"}, {"0", "否"}, {"N", "否"}, {null, "-"}, {"", "-"}, {"2", "-"}};
        for (String[] m : marital) {
            e.setMaritalStatus(m[0]);
            // The input is the assertion message, so a failure names the case.
            assertEquals(m[0], m[1], e.getMaritalStatus());
        }
        // Show level defaults to "0", an empty value also reads as "0", and a real value passes
        // through.
        assertEquals("0", e.getShowLevel());
        e.setShowLevel("");
        assertEquals("0", e.getShowLevel());
        e.setShowLevel("3");
        assertEquals("3", e.getShowLevel());
    }

    @Test
    public void authInfoGivesFlagsAndLastMatchingUrls() {
        // Both 背景调查 entries count as the background check and the later one wins, so its link is
        // b2; 学历 matches no flag.
        Employee e = gson.fromJson("{authInfoList:[{NAME:'背景调查',urls:'b1'},{NAME:'学历',urls:'x'},{NAME:'背景调查表',urls:'b2'},"
                + "{NAME:'母婴护理师证',urls:'m'},{NAME:'体检报告',urls:'t'},{NAME:'身份证',urls:'c'},{NAME:'健康证',urls:'z'}]}", Employee.class);
        assertEquals(asList("1", "1", "1", "1", "1"), asList(e.getBdhg(), e.getMyhls(), e.getTjbg(), e.getCert(), e.getJkz()));
        assertEquals(asList("b2", "m", "t", "c", "z"), asList(e.getBdhgPic(), e.getMyhlsPic(), e.getTjbgPic(), e.getCertPic(), e.getJkzPic()));
        // No list, an empty list, and a list holding only an unrelated name all leave every flag
        // "0" and every link "".
        for (String json : new String[] {"{}", "{authInfoList:[]}", "{authInfoList:[{NAME:'学历',urls:'x'}]}"}) {
            e = gson.fromJson(json, Employee.class);
            assertEquals(json, nCopies(5, "0"), asList(e.getBdhg(), e.getMyhls(), e.getTjbg(), e.getCert(), e.getJkz()));
            assertEquals(json, nCopies(5, ""), asList(e.getBdhgPic(), e.getMyhlsPic(), e.getTjbgPic(), e.getCertPic(), e.getJkzPic()));
        }
    }

    @Test
    public void survivesAParcelRoundTrip() {
        StringBuilder json = new StringBuilder("{personPicList:['p1','p2'],id:1,orgId:2,workYear:3,groupId:4,homecareType:5,"
                + "isFamilyService:6,rateLevel:7,contractTerm:2.5,onhandSalary:5000.50,employeeDate:'2024-01-01T00:00:00Z',"
                + "conversionTime:'2024-02-01T00:00:00Z',notWorkdate:'2024-03-01T00:00:00Z',beginContract:'2024-04-01T00:00:00Z',"
                + "endContract:'2025-04-01T00:00:00Z',createTime:'2024-05-01T00:00:00Z'");
        // Each string field gets its own name as its value, so two fields swapped in the parcel
        // order would show up as a difference.
        for (String f : ("name gender idCard wedlock nationId bornAnimal phone photoUrl workExp advantage customerFeedback personalStyleUrls"
                + " employeeNo type nativePlace address certificateUrl level packageCase shortcoming customerComplaints engageForm"
                + " tiptopDegree workState employeeType employeeDesc remark createBy updateBy auditStatus auditReason isCharge"
                + " bannerUploadList headIcon workPic personalPic certificatePic longitude latitude groupName orgName keyWord bdhg"
                + " myhls tjbg cert levelName showBasic showPersonalStyle showCert employeeTypeDesc").split(" ")) {
            json.append(',').append(f).append(":'").append(f).append('\'');
        }
        Employee e = gson.fromJson(json.append('}').toString(), Employee.class);
        Parcel p = Parcel.obtain();
        e.writeToParcel(p, 0);
        p.setDataPosition(0);
        // Comparing the Gson JSON of original and copy checks every serialized field at once,
        // including the numbers, doubles and dates set above.
        assertEquals(gson.toJson(e), gson.toJson(Employee.CREATOR.createFromParcel(p)));
    }
}
