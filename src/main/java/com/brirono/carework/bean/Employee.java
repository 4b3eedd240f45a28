/*
 * Holds one worker's profile as a Parcelable bean, so it can be passed between Android components
 * and rebuilt on the other side. Many string getters turn blank input into a display value: "-"
 * for most, "" for a few and "0" for showLevel. The certificate getters do not read stored fields.
 * They scan authInfoList for an entry whose NAME contains a fixed Chinese label and return either
 * that entry's urls or a "1"/"0" flag. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order.
 */
package com.brirono.carework.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brirono.carework.util.CommonUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Instances come from the public no-arg constructor (for setters or a JSON mapper) or from CREATOR
 * when a Parcel is unpacked.
 */
public class Employee implements Parcelable {

    /**
     * This is the first value in the parcel stream, so it is written first in writeToParcel and
     * read first in the Parcel constructor.
     */
    private List<String> personPicList;

    public List<String> getPersonPicList() {
        return personPicList;
    }

    public void setPersonPicList(List<String> personPicList) {
        this.personPicList = personPicList;
    }

    private String language;


    /**
     * Returns "-" when language is null, empty, or the literal text "null" in any case. For
     * example, "NULL" gives "-" and "English" is returned unchanged.
     */
    public String getLanguage() {
        if(TextUtils.isEmpty(language)||"null".equalsIgnoreCase(language)) {
            return "-";
        }else {
            return language;
        }

    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves every field at its declared default: null for objects, false for authInfoFlag, and
     * "1" for showBasic, showPersonalStyle and showCert.
     */
    public Employee() {
    }




    /**
     * Reads fields in exactly the sequence writeToParcel writes them. Parcel has no field names,
     * so adding, removing or reordering a read without the same change in writeToParcel shifts
     * every later value onto the wrong field.
     */
    protected Employee(Parcel in) {
        personPicList = in.createStringArrayList();
        // Boxed numbers use readValue because writeValue stores a type tag before the value, which
        // lets a null Integer come back as null instead of 0.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        orgId = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        gender = in.readString();
        idCard = in.readString();
        wedlock = in.readString();
        nationId = in.readString();
        bornAnimal = in.readString();
        phone = in.readString();
        photoUrl = in.readString();
        workYear = (Integer) in.readValue(Integer.class.getClassLoader());
        workExp = in.readString();
        advantage = in.readString();
        customerFeedback = in.readString();
        personalStyleUrls = in.readString();
        employeeNo = in.readString();
        type = in.readString();
        groupId = (Integer) in.readValue(Integer.class.getClassLoader());
        nativePlace = in.readString();
        address = in.readString();
        // onhandSalary is carried as a Serializable because BigDecimal has no dedicated Parcel
        // method, and the cast assumes the matching writeSerializable call.
        onhandSalary = (BigDecimal) in.readSerializable();
        certificateUrl = in.readString();
        level = in.readString();
        packageCase = in.readString();
        shortcoming = in.readString();
        customerComplaints = in.readString();
        homecareType = (Integer) in.readValue(Integer.class.getClassLoader());
        engageForm = in.readString();
        tiptopDegree = in.readString();
        // Dates are stored as epoch millis, -1 meaning null
        long tmpEmployeeDate = in.readLong();
        employeeDate = tmpEmployeeDate == -1 ? null : new Date(tmpEmployeeDate);
        workState = in.readString();
        // contractTerm is read through the Double class loader because it was written with
        // writeValue, so a missing term returns as null.
        contractTerm = (Double) in.readValue(Double.class.getClassLoader());
        long tmpConversionTime = in.readLong();
        conversionTime = tmpConversionTime == -1 ? null : new Date(tmpConversionTime);
        long tmpNotWorkdate = in.readLong();
        notWorkdate = tmpNotWorkdate == -1 ? null : new Date(tmpNotWorkdate);
        long tmpBeginContract = in.readLong();
        beginContract = tmpBeginContract == -1 ? null : new Date(tmpBeginContract);
        long tmpEndContract = in.readLong();
        endContract = tmpEndContract == -1 ? null : new Date(tmpEndContract);
        employeeType = in.readString();
        employeeDesc = in.readString();
        remark = in.readString();
        createBy = in.readString();
        long tmpCreateTime = in.readLong();
        createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        updateBy = in.readString();
        long tmpUpdateTime = in.readLong();
        updateTime = tmpUpdateTime == -1 ? null : new Date(tmpUpdateTime);
        auditStatus = in.readString();
        auditReason = in.readString();
        isCharge = in.readString();
        bannerUploadList = in.readString();
        headIcon = in.readString();
        workPic = in.readString();
        personalPic = in.readString();
        certificatePic = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        isFamilyService = (Integer) in.readValue(Integer.class.getClassLoader());
        groupName = in.readString();
        orgName = in.readString();
        keyWord = in.readString();
        bdhg = in.readString();
        myhls = in.readString();
        tjbg = in.readString();
        cert = in.readString();
        rateLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        age = (Integer) in.readValue(Integer.class.getClassLoader());
        levelName = in.readString();
        showBasic = in.readString();
        showPersonalStyle = in.readString();
        showCert = in.readString();
        employeeTypeDesc = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild Employee objects. createFromParcel
     * hands the Parcel to the protected constructor, and newArray only allocates an empty typed
     * array.
     */
    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };

    /**
     * personPicListNew is a separate list from personPicList and is never written to a Parcel.
     */
    public List<TUploadpathQueryVo> getPersonPicListNew() {
        return personPicListNew;
    }

    public void setPersonPicListNew(List<TUploadpathQueryVo> personPicListNew) {
        this.personPicListNew = personPicListNew;
    }

    /**
     * Follows the same blank rule as getLanguage but returns "" instead of "-", so callers can
     * show nothing rather than a dash.
     */
    public String getSelfIntroduction() {
        if(TextUtils.isEmpty(selfIntroduction)||"null".equalsIgnoreCase(selfIntroduction)) {
            return "";
        }else {
            return selfIntroduction;
        }
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    /**
     * Uses the same blank-or-"null" test as getLanguage; getWeight below works the same way.
     */
    public String getHeight() {
        if(TextUtils.isEmpty(height)||"null".equalsIgnoreCase(height)) {
            return "-";
        }else {
            return height;
        }

    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        if(TextUtils.isEmpty(weight)||"null".equalsIgnoreCase(weight)) {
            return "-";
        }else {
            return weight;
        }

    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Maps the raw value to "是" (yes) or "否" (no). "1", "y" or "Y" gives "是", and "0", "n" or "N"
     * gives "否". Anything else, including null or empty, gives "-". Trace " y ": it is not "1",
     * but lowercasing and trimming give "y", so the result is "是".
     */
    public String getMaritalStatus() {
        if(TextUtils.isEmpty(maritalStatus)) {
            return "-";
        }else {
            // Only the letter forms are trimmed. A digit with spaces, such as " 1 ", fails both
            // equality tests and falls through to "-".
            if((!TextUtils.isEmpty(maritalStatus)&&TextUtils.equals(maritalStatus,"1"))||TextUtils.equals(maritalStatus.toLowerCase().trim(),"Y".toLowerCase())) {
                return "是";
            }else if((!TextUtils.isEmpty(maritalStatus)&&TextUtils.equals(maritalStatus,"0"))||TextUtils.equals(maritalStatus.toLowerCase().trim(),"N".toLowerCase())) {
                return  "否";
            }else {
                return "-";
            }


        }
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    /**
     * Unlike the other blank-aware getters, this one does not treat the text "null" as blank, so
     * "null" is returned as is. Only null or an empty value becomes "0".
     */
    public String getShowLevel() {
        if(TextUtils.isEmpty(showLevel)) {
            return "0";
        }else {
            return showLevel;
        }

    }

    public void setShowLevel(String showLevel) {
        this.showLevel = showLevel;
    }
    /**
     * These public fields, like the private fields they sit beside, are not included in
     * writeToParcel. An unparceled copy therefore has them as null.
     */
    public String selfIntroduction;
    public String height;
    public String weight;
    public String maritalStatus;
    public String showLevel;
    public String personalBabyIds;
    public String personalPostmealIds;
    public List<String> personalBabyList;
    public List<String> personalPostmealList;

    public String getPersonalBabyIds() {
        return personalBabyIds;
    }

    public void setPersonalBabyIds(String personalBabyIds) {
        this.personalBabyIds = personalBabyIds;
    }

    public String getPersonalPostmealIds() {
        return personalPostmealIds;
    }

    public void setPersonalPostmealIds(String personalPostmealIds) {
        this.personalPostmealIds = personalPostmealIds;
    }

    public List<String> getPersonalBabyList() {
        return personalBabyList;
    }

    public void setPersonalBabyList(List<String> personalBabyList) {
        this.personalBabyList = personalBabyList;
    }

    public List<String> getPersonalPostmealList() {
        return personalPostmealList;
    }

    public void setPersonalPostmealList(List<String> personalPostmealList) {
        this.personalPostmealList = personalPostmealList;
    }

    /**
     * This list is the source for every certificate getter below: getBdhgPic, getMyhlsPic,
     * getTjbgPic, getCertPic, getJkzPic and the matching "1"/"0" getters. It is not written to the
     * Parcel.
     */
    public List<AuthInfoBean> authInfoList;

    public List<AuthInfoBean> getAuthInfoList() {
        return authInfoList;
    }

    public void setAuthInfoList(List<AuthInfoBean> authInfoList) {
        this.authInfoList = authInfoList;
    }


    /**
     * getBdhgPic does not read this field; it builds its result from authInfoList.
     */
    public String bdhgPic;

    /**
     * Scans every entry with no early exit, so if several NAME values contain "背景调查" the last
     * entry's urls wins. A null or empty list, or no match, returns "".
     */
    public String getBdhgPic() {
        String bdhg="";
        if(authInfoList!=null&&authInfoList.size()>0){
            for (AuthInfoBean bean : authInfoList){
                // contains matches a substring, so any NAME that includes the label counts, even
                // with other text around it. The call also expects NAME to be set on every entry
                // in the list.
                if(bean.NAME.contains("背景调查")){
                    bdhg=bean.urls;
                }
            }
        }
        return bdhg;
    }

    public void setBdhgPic(String bdhgPic) {
        this.bdhgPic = bdhgPic;
    }

    public String myhlsPic;
    /**
     * Same scan as getBdhgPic, with the label "母婴护理师". The last matching entry's urls is returned,
     * and "" is returned when nothing matches.
     */
    public String getMyhlsPic() {
        String myhls="";
        if(authInfoList!=null&&authInfoList.size()>0){
            for (AuthInfoBean bean : authInfoList){
                if(bean.NAME.contains("母婴护理师")){
                    myhls=bean.urls;
                }
            }
        }
        return myhls;
    }

    public void setMyhlsPic(String myhlsPic) {
        this.myhlsPic = myhlsPic;
    }

    public String tjbgPic;
    /**
     * Same scan with the label "体检报告". getTjbg further down uses the same label to produce a
     * "1"/"0" flag instead of the urls.
     */
    public String getTjbgPic() {
        String tjbg="";
        if(authInfoList!=null&&authInfoList.size()>0){
            for (AuthInfoBean bean : authInfoList){
                if(bean.NAME.contains("体检报告")){
                    tjbg=bean.urls;
                }
            }
        }
        return tjbg;
    }

    public void setTjbgPic(String tjbgPic) {
        this.tjbgPic = tjbgPic;
    }

    public String certPic;
    /**
     * Same scan with the label "身份证". For example, entries named "身份证正面" and then "身份证反面" yield
     * the second entry's urls.
     */
    public String getCertPic() {
        String cert="";
        if(authInfoList!=null&&authInfoList.size()>0){
            for (AuthInfoBean bean : authInfoList){
                if(bean.NAME.contains("身份证")){
                    cert=bean.urls;
                }
            }
        }
        return cert;
    }

    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }

    public List<String> certificateIdList;

    /**
     * certificateIdList is not parceled.
     */
    public List<String> getCertificateIdList() {
        return certificateIdList;
    }

    public void setCertificateIdList(List<String> certificateIdList) {
        this.certificateIdList = certificateIdList;
    }

    /**
     * getIdcard and setIdcard further down read and write the same idCard field under a different
     * capitalisation.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * 0 tells Android this Parcelable holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. Only the fields listed here
     * travel. Any field left out, such as authInfoList or language, arrives as null or false, so
     * on the copy getCert returns "0" and getLanguage returns "-".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList pairs with createStringArrayList in the constructor, so the list is
        // rebuilt as a new ArrayList.
        dest.writeStringList(personPicList);
        // writeValue writes a type tag, which keeps null Integers distinct from zero. The
        // constructor must read these with readValue, not readInt.
        dest.writeValue(id);
        dest.writeValue(orgId);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(idCard);
        dest.writeString(wedlock);
        dest.writeString(nationId);
        dest.writeString(bornAnimal);
        dest.writeString(phone);
        dest.writeString(photoUrl);
        dest.writeValue(workYear);
        dest.writeString(workExp);
        dest.writeString(advantage);
        dest.writeString(customerFeedback);
        dest.writeString(personalStyleUrls);
        dest.writeString(employeeNo);
        dest.writeString(type);
        dest.writeValue(groupId);
        dest.writeString(nativePlace);
        dest.writeString(address);
        // Matches readSerializable in the constructor. Changing it to another Parcel method would
        // break reading.
        dest.writeSerializable(onhandSalary);
        dest.writeString(certificateUrl);
        dest.writeString(level);
        dest.writeString(packageCase);
        dest.writeString(shortcoming);
        dest.writeString(customerComplaints);
        dest.writeValue(homecareType);
        dest.writeString(engageForm);
        dest.writeString(tiptopDegree);
        // A null Date is written as -1L and any other Date as getTime() milliseconds. The
        // constructor turns -1 back into null.
        dest.writeLong(employeeDate != null ? employeeDate.getTime() : -1L);
        dest.writeString(workState);
        dest.writeValue(contractTerm);
        dest.writeLong(conversionTime != null ? conversionTime.getTime() : -1L);
        dest.writeLong(notWorkdate != null ? notWorkdate.getTime() : -1L);
        dest.writeLong(beginContract != null ? beginContract.getTime() : -1L);
        dest.writeLong(endContract != null ? endContract.getTime() : -1L);
        dest.writeString(employeeType);
        dest.writeString(employeeDesc);
        dest.writeString(remark);
        dest.writeString(createBy);
        dest.writeLong(createTime != null ? createTime.getTime() : -1L);
        dest.writeString(updateBy);
        dest.writeLong(updateTime != null ? updateTime.getTime() : -1L);
        dest.writeString(auditStatus);
        dest.writeString(auditReason);
        dest.writeString(isCharge);
        dest.writeString(bannerUploadList);
        dest.writeString(headIcon);
        dest.writeString(workPic);
        dest.writeString(personalPic);
        dest.writeString(certificatePic);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeValue(isFamilyService);
        dest.writeString(groupName);
        dest.writeString(orgName);
        dest.writeString(keyWord);
        // These four lines write the stored fields set by setBdhg, setMyhls, setTjbg and setCert.
        // getBdhg and the related getters compute their values from authInfoList, which is not
        // sent.
        dest.writeString(bdhg);
        dest.writeString(myhls);
        dest.writeString(tjbg);
        dest.writeString(cert);
        dest.writeValue(rateLevel);
        dest.writeValue(age);
        dest.writeString(levelName);
        dest.writeString(showBasic);
        dest.writeString(showPersonalStyle);
        dest.writeString(showCert);
        dest.writeString(employeeTypeDesc);
    }

    /**
     * These three flags start as "1" in every new instance and are carried in the Parcel. An
     * unparceled copy therefore keeps whatever value the sender held, not the default.
     */
    public String showBasic = "1";
    public String showPersonalStyle = "1";
    public String showCert = "1";

    public String getShowBasic() {
        return showBasic;
    }

    public void setShowBasic(String showBasic) {
        this.showBasic = showBasic;
    }

    public String getShowPersonalStyle() {
        return showPersonalStyle;
    }

    public void setShowPersonalStyle(String showPersonalStyle) {
        this.showPersonalStyle = showPersonalStyle;
    }

    public String getShowCert() {
        return showCert;
    }

    /**
     * authInfoFlag is a primitive field with no Parcel entry, so a rebuilt object always has it as
     * false.
     */
    private boolean authInfoFlag;

    public boolean isAuthInfoFlag() {
        return authInfoFlag;
    }

    public void setAuthInfoFlag(boolean authInfoFlag) {
        this.authInfoFlag = authInfoFlag;
    }

    public void setShowCert(String showCert) {
        this.showCert = showCert;
    }

    /**
     * age is a boxed Integer read back with readValue, so a missing age stays null rather than 0.
     */
    private Integer age;


    /**
     * employeeTypeDesc is the last value written and read in the parcel sequence.
     */
    private String employeeTypeDesc;
    public String getEmployeeTypeDesc() {
        return employeeTypeDesc;
    }

    public void setEmployeeTypeDesc(String employeeTypeDesc) {
        this.employeeTypeDesc = employeeTypeDesc;
    }
    private String bannerUploadList;
    /**
     * Public and not parceled, like personPicList's other companion fields above.
     */
    public List<TUploadpathQueryVo> personPicListNew;
    private Integer id;
    private Integer orgId;
    private String name;
    private String gender;
    private String idCard;
    private String wedlock;
    private String nationId;
    private String bornAnimal;
    private String phone;
    private String photoUrl;
    private Integer workYear;
    private String workExp;
    private String advantage;
    private String customerFeedback;
    private String personalStyleUrls;
    private String employeeNo;
    private String type;
    private Integer groupId;
    private String nativePlace;
    private String address;
    /**
     * The BigDecimal is carried through writeSerializable and readSerializable.
     */
    private BigDecimal onhandSalary;
    private String certificateUrl;
    private String level;

    private String packageCase;
    private String shortcoming;

    private String customerComplaints;
    private Integer homecareType;

    private String engageForm;
    private String tiptopDegree;
    /**
     * employeeDate and the other Date fields below go through the Parcel as long milliseconds,
     * with -1 meaning absent.
     */
    private Date employeeDate;

    private String workState;

    private Double contractTerm;

    private Date conversionTime;
    private Date notWorkdate;
    private Date beginContract;
    private Date endContract;
    private String employeeType;
    private String employeeDesc;
    private String remark;
    private String createBy;
    private Date createTime;
    private String updateBy;
    private Date updateTime;
    private String auditStatus;
    private String auditReason;
    private String isCharge;

    private String headIcon;
    private String workPic;
    private String personalPic;
    private String certificatePic;
    private String longitude;
    private String latitude;
    private Integer isFamilyService;
    private String groupName;
    private String orgName;
    private String keyWord;
    private String bdhg;
    private String myhls;
    private String tjbg;
    private String cert;
    private Integer rateLevel;
    private String levelName;


    /**
     * Returns the urls of the last authInfoList entry whose NAME contains "健康证", or "" when there
     * is none. No stored field backs this value.
     */
    public String getJkzPic() {
        String jkz="";
        if (authInfoList != null && authInfoList.size() > 0) {
            for (AuthInfoBean bean : authInfoList) {
                if (bean.NAME.contains("健康证")) {
                    jkz = bean.urls;
                }
            }
        }
        return jkz;
    }
    /**
     * The "1"/"0" counterpart of getJkzPic, using the same match. Any entry whose NAME contains
     * "健康证" gives "1".
     */
    public String getJkz() {
        String jkz="0";
        if (authInfoList != null && authInfoList.size() > 0) {
            for (AuthInfoBean bean : authInfoList) {
                if (bean.NAME.contains("健康证")) {
                    jkz = "1";
                }
            }
        }
        return jkz;
    }
    /**
     * Returns "1" if any authInfoList entry's NAME contains "体检报告", otherwise "0". The tjbg field
     * written by setTjbg is not consulted.
     */
    public String getTjbg() {
        String tjbg="0";
        if (authInfoList != null && authInfoList.size() > 0) {
            for (AuthInfoBean bean : authInfoList) {
                if (bean.NAME.contains("体检报告")) {
                    tjbg = "1";
                }
            }
        }
        return tjbg;
    }


    /**
     * Stores a value that writeToParcel sends as-is; getTjbg ignores it.
     */
    public void setTjbg(String tjbg) {
        this.tjbg = tjbg;
    }
    /**
     * Returns "1" when some NAME contains "身份证" and "0" when authInfoList is null, empty or has no
     * match. The loop keeps running after a hit, but the result stays "1".
     */
    public String getCert() {
        String cert="0";
        if (authInfoList != null && authInfoList.size() > 0) {
            for (AuthInfoBean bean : authInfoList) {
                if (bean.NAME.contains("身份证")) {
                    cert = "1";
                }
            }
        }
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }
    /**
     * Flag form of getBdhgPic: "1" if any NAME contains "背景调查", otherwise "0".
     */
    public String getBdhg() {

        String bdhg="0";
        if(authInfoList!=null&&authInfoList.size()>0){
            for (AuthInfoBean bean : authInfoList){
                if(bean.NAME.contains("背景调查")){
                    bdhg="1";
                }
            }
        }
        return bdhg;
    }

    public void setBdhg(String bdhg) {
        this.bdhg = bdhg;
    }


    /**
     * Flag form of getMyhlsPic: "1" if any NAME contains "母婴护理师", otherwise "0".
     */
    public String getMyhls() {
        String myhls="0";
        if(authInfoList!=null&&authInfoList.size()>0){
            for (AuthInfoBean bean : authInfoList){
                if(bean.NAME.contains("母婴护理师")){
                    myhls="1";
                }
            }
        }
        return myhls;
    }

    public void setMyhls(String myhls) {
        this.myhls = myhls;
    }







    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public void setOrgId(Integer orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Second accessor for idCard. Both spellings return the same stored value with no blank
     * handling.
     */
    public String getIdcard() {
        return idCard;
    }

    public void setIdcard(String idcard) {
        this.idCard = idcard;
    }

    public String getWedlock() {
        return wedlock;
    }

    public void setWedlock(String wedlock) {
        this.wedlock = wedlock;
    }

    /**
     * Returns "-" when CommonUtils.isEmpty judges nationId empty; otherwise returns the raw value.
     */
    public String getNationId() {
        if (CommonUtils.isEmpty(nationId)) {
            return "-";
        }
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
    }

    /**
     * Same "-" substitution through CommonUtils.isEmpty, applied to bornAnimal.
     */
    public String getBornAnimal() {
        if (CommonUtils.isEmpty(bornAnimal)) {
            return "-";
        }
        return bornAnimal;
    }

    public void setBornAnimal(String bornAnimal) {
        this.bornAnimal = bornAnimal;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Integer getWorkYear() {
        return workYear;
    }

    public void setWorkYear(Integer workYear) {
        this.workYear = workYear;
    }

    /**
     * Returns "" instead of "-" when CommonUtils.isEmpty judges workExp empty, so text views can
     * append it directly.
     */
    public String getWorkExp() {
        if (CommonUtils.isEmpty(workExp)) {
            return "";
        }
        return workExp;
    }

    public void setWorkExp(String workExp) {
        this.workExp = workExp;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getCustomerFeedback() {
        return customerFeedback;
    }

    public void setCustomerFeedback(String customerFeedback) {
        this.customerFeedback = customerFeedback;
    }

    public String getPersonalStyleUrls() {
        return personalStyleUrls;
    }

    public void setPersonalStyleUrls(String personalStyleUrls) {
        this.personalStyleUrls = personalStyleUrls;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * Blank nativePlace, as judged by CommonUtils.isEmpty, is shown as "-".
     */
    public String getNativePlace() {
        if (CommonUtils.isEmpty(nativePlace)) {
            return "-";
        }
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BigDecimal getOnhandSalary() {
        return onhandSalary;
    }

    public void setOnhandSalary(BigDecimal onhandSalary) {
        this.onhandSalary = onhandSalary;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Like getWorkExp, a blank packageCase becomes "" rather than "-".
     */
    public String getPackageCase() {
        if (CommonUtils.isEmpty(packageCase)) {
            return "";
        }
        return packageCase;
    }

    public void setPackageCase(String packageCase) {
        this.packageCase = packageCase;
    }

    public String getShortcoming() {
        return shortcoming;
    }

    public void setShortcoming(String shortcoming) {
        this.shortcoming = shortcoming;
    }

    public String getCustomerComplaints() {
        return customerComplaints;
    }

    public void setCustomerComplaints(String customerComplaints) {
        this.customerComplaints = customerComplaints;
    }

    public Integer getHomecareType() {
        return homecareType;
    }

    public void setHomecareType(Integer homecareType) {
        this.homecareType = homecareType;
    }

    public String getEngageForm() {
        return engageForm;
    }

    public void setEngageForm(String engageForm) {
        this.engageForm = engageForm;
    }

    /**
     * Blank tiptopDegree, as judged by CommonUtils.isEmpty, becomes "-".
     */
    public String getTiptopDegree() {
        if (CommonUtils.isEmpty(tiptopDegree)) {
            return "-";
        }
        return tiptopDegree;
    }

    public void setTiptopDegree(String tiptopDegree) {
        this.tiptopDegree = tiptopDegree;
    }

    /**
     * May return null, either when the parcel held -1 or when the value was never set.
     */
    public Date getEmployeeDate() {
        return employeeDate;
    }

    public void setEmployeeDate(Date employeeDate) {
        this.employeeDate = employeeDate;
    }

    public String getWorkState() {
        return workState;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }

    /**
     * The value is boxed and may be null; unboxing without a check would throw.
     */
    public Double getContractTerm() {
        return contractTerm;
    }

    public void setContractTerm(Double contractTerm) {
        this.contractTerm = contractTerm;
    }

    public Date getConversionTime() {
        return conversionTime;
    }

    public void setConversionTime(Date conversionTime) {
        this.conversionTime = conversionTime;
    }

    public Date getNotWorkdate() {
        return notWorkdate;
    }

    public void setNotWorkdate(Date notWorkdate) {
        this.notWorkdate = notWorkdate;
    }

    public Date getBeginContract() {
        return beginContract;
    }

    public void setBeginContract(Date beginContract) {
        this.beginContract = beginContract;
    }

    public Date getEndContract() {
        return endContract;
    }

    public void setEndContract(Date endContract) {
        this.endContract = endContract;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public String getEmployeeDesc() {
        return employeeDesc;
    }

    public void setEmployeeDesc(String employeeDesc) {
        this.employeeDesc = employeeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getBannerUploadList() {
        return bannerUploadList;
    }

    public void setBannerUploadList(String bannerUploadList) {
        this.bannerUploadList = bannerUploadList;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getWorkPic() {
        return workPic;
    }

    public void setWorkPic(String workPic) {
        this.workPic = workPic;
    }

    public String getPersonalPic() {
        return personalPic;
    }

    public void setPersonalPic(String personalPic) {
        this.personalPic = personalPic;
    }

    public String getCertificatePic() {
        return certificatePic;
    }

    public void setCertificatePic(String certificatePic) {
        this.certificatePic = certificatePic;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Integer getIsFamilyService() {
        return isFamilyService;
    }

    public void setIsFamilyService(Integer isFamilyService) {
        this.isFamilyService = isFamilyService;
    }

    /**
     * Blank groupName, as judged by CommonUtils.isEmpty, becomes "-". getOrgName below does the
     * same for orgName.
     */
    public String getGroupName() {
        if (CommonUtils.isEmpty(groupName)) {
            return "-";
        }
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOrgName() {
        if (CommonUtils.isEmpty(orgName)) {
            return "-";
        }
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * rateLevel comes through the Parcel via writeValue/readValue and may be null.
     */
    public Integer getRateLevel() {
        return rateLevel;
    }

    public void setRateLevel(Integer rateLevel) {
        this.rateLevel = rateLevel;
    }

    /**
     * May return null when no age was set or when null was parceled, so callers that unbox must
     * check first.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }


}
