/*
 * Carries a user account's profile fields in private fields with getters and setters, plus public
 * lists of option records such as places, templates, risk levels, categories, users, auditors and
 * check areas. versionData holds one version string per list, each starting at "0", and needUpdate
 * is a plain flag beside them. Most nested record types implement OptionItem, turning their own
 * label field into getName() and their numeric or string key into a String from getId(). Those
 * that also implement IPickerViewData return getName() as the picker text, so a picker shows the
 * same label. The outer class and most nested types implement Serializable.
 */
package com.calretor.ehscheck.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CompositeData implements Serializable {
    private String Avatar;
    private String CheckHospital;
    private String CheckHospitalPassword;
    private String CheckHospitalUser;
    private String City;
    private String Code;
    private String Comment;
    /**
     * CreatedBy and the other Object-typed fields accept any value, so code reading them must
     * check or cast the runtime type before using it.
     */
    private Object CreatedBy;
    private String CreatedWhen;
    private String Distict;
    private String Email;
    /**
     * Enterprise is declared as Object, not as the nested Enterprise class below, so
     * getEnterprise() gives no typed access to an Id or Name.
     */
    private Object Enterprise;
    /**
     * EnterpriseId and Id are boxed Long and stay null until set, so unboxing them into a long
     * throws NullPointerException.
     */
    private Long EnterpriseId;
    private Object FailedLoginCount;
    private Long Id;
    private Object IsDelBySys;
    /**
     * IsValid and the Support flags are boxed Boolean, so each can be true, false, or null when
     * never set, and a null used directly as an if condition throws NullPointerException.
     */
    private Boolean IsValid;
    private Object LastLoginDate;
    private Object LastModifiedBy;
    private String LastModifiedWhen;
    private String Mobile;
    private String Name;
    private String Openid;
    private String Password;
    private String Priviliege;
    private String Province;
    private Boolean SupportAddCodificaiton;
    private Boolean SupportManagermentAll;
    private Boolean SupportTaskPlan;
    private Boolean SupportViewChemical;
    private Boolean SupportViewInternal;
    private Boolean SupportViewOtherFavorite;
    private Integer UserType;
    /**
     * needUpdate starts false and nothing in this class changes it; it is read and written only
     * through direct field access.
     */
    public boolean needUpdate;
    /**
     * versionData stays null until assigned, unlike the fields inside a CompositeDataVersion,
     * which start at "0".
     */
    public CompositeDataVersion versionData;
    /**
     * Each list below is null until assigned and nothing here substitutes an empty list, so
     * callers must check before iterating.
     */
    public List<Place> places;
    public List<Template> templates;
    public List<RiskLevel> riskLevel;
    public List<Principal> principals;
    public List<Category> category;
    public List<RiskCategory> riskCategory;
    public List<User> users;
    public List<RectificationManualAuditor> auditors;
    public List<CheckArea> checkAreas;
    /**
     * conformityRequired and templateVariableChangeAllowed are lists of single-field wrapper
     * objects rather than plain values.
     */
    public List<IsNonConformityRequired> conformityRequired;
    public List<IsTemplateVariableChangeAllowed> templateVariableChangeAllowed;

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getCheckHospital() {
        return CheckHospital;
    }

    public void setCheckHospital(String checkHospital) {
        CheckHospital = checkHospital;
    }

    public String getCheckHospitalPassword() {
        return CheckHospitalPassword;
    }

    public void setCheckHospitalPassword(String checkHospitalPassword) {
        CheckHospitalPassword = checkHospitalPassword;
    }

    public String getCheckHospitalUser() {
        return CheckHospitalUser;
    }

    public void setCheckHospitalUser(String checkHospitalUser) {
        CheckHospitalUser = checkHospitalUser;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public Object getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Object createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedWhen() {
        return CreatedWhen;
    }

    public void setCreatedWhen(String createdWhen) {
        CreatedWhen = createdWhen;
    }

    public String getDistict() {
        return Distict;
    }

    public void setDistict(String distict) {
        Distict = distict;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public Long getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public Object getFailedLoginCount() {
        return FailedLoginCount;
    }

    public void setFailedLoginCount(Object failedLoginCount) {
        FailedLoginCount = failedLoginCount;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public Object getIsDelBySys() {
        return IsDelBySys;
    }

    public void setIsDelBySys(Object isDelBySys) {
        IsDelBySys = isDelBySys;
    }

    /**
     * Returns the boxed value as is, so if (data.isIsValid()) throws NullPointerException when the
     * field was never set.
     */
    public Boolean isIsValid() {
        return IsValid;
    }

    public void setIsValid(Boolean isValid) {
        IsValid = isValid;
    }

    public Object getLastLoginDate() {
        return LastLoginDate;
    }

    public void setLastLoginDate(Object lastLoginDate) {
        LastLoginDate = lastLoginDate;
    }

    public Object getLastModifiedBy() {
        return LastModifiedBy;
    }

    public void setLastModifiedBy(Object lastModifiedBy) {
        LastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedWhen() {
        return LastModifiedWhen;
    }

    public void setLastModifiedWhen(String lastModifiedWhen) {
        LastModifiedWhen = lastModifiedWhen;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOpenid() {
        return Openid;
    }

    public void setOpenid(String openid) {
        Openid = openid;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getPriviliege() {
        return Priviliege;
    }

    public void setPriviliege(String priviliege) {
        Priviliege = priviliege;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public Boolean isSupportAddCodificaiton() {
        return SupportAddCodificaiton;
    }

    public void setSupportAddCodificaiton(Boolean supportAddCodificaiton) {
        SupportAddCodificaiton = supportAddCodificaiton;
    }

    public Boolean isSupportManagermentAll() {
        return SupportManagermentAll;
    }

    public void setSupportManagermentAll(Boolean supportManagermentAll) {
        SupportManagermentAll = supportManagermentAll;
    }

    public Boolean isSupportTaskPlan() {
        return SupportTaskPlan;
    }

    public void setSupportTaskPlan(Boolean supportTaskPlan) {
        SupportTaskPlan = supportTaskPlan;
    }

    public Boolean isSupportViewChemical() {
        return SupportViewChemical;
    }

    public void setSupportViewChemical(Boolean supportViewChemical) {
        SupportViewChemical = supportViewChemical;
    }

    public Boolean isSupportViewInternal() {
        return SupportViewInternal;
    }

    public void setSupportViewInternal(Boolean supportViewInternal) {
        SupportViewInternal = supportViewInternal;
    }

    public Boolean isSupportViewOtherFavorite() {
        return SupportViewOtherFavorite;
    }

    public void setSupportViewOtherFavorite(Boolean supportViewOtherFavorite) {
        SupportViewOtherFavorite = supportViewOtherFavorite;
    }

    public Integer getUserType() {
        return UserType;
    }

    public void setUserType(Integer userType) {
        UserType = userType;
    }

    /**
     * Returns Object; see the note on the Enterprise field about the nested class of the same
     * name.
     */
    public Object getEnterprise() {
        return Enterprise;
    }

    public void setEnterprise(Object enterprise) {
        Enterprise = enterprise;
    }

    /**
     * An auditor entry whose fields mirror the outer account fields as public members, with the
     * Object-typed ones narrowed to String. Id is a String here, so getId() returns it without
     * conversion and can return null.
     */
    public static class RectificationManualAuditor implements Serializable, OptionItem, IPickerViewData {

        public String Avatar;
        public String CheckHospital;
        public String CheckHospitalPassword;
        public String CheckHospitalUser;
        public String City;
        public String Code;
        public String Comment;
        public String CreatedBy;
        public String CreatedWhen;
        public String Distict;
        public String Email;
        public String Enterprise;
        public Long EnterpriseId;
        public String FailedLoginCount;
        public String Id;
        public String IsDelBySys;
        public Boolean IsValid;
        public String LastLoginDate;
        public String LastModifiedBy;
        public String LastModifiedWhen;
        public String Mobile;
        public String Name;
        public String Openid;
        public String Password;
        public String Priviliege;
        public String Province;
        public Boolean SupportAddCodificaiton;
        public Boolean SupportManagermentAll;
        public Boolean SupportTaskPlan;
        public Boolean SupportViewChemical;
        public Boolean SupportViewInternal;
        public Boolean SupportViewOtherFavorite;
        public Integer UserType;


        @Override
        public String getName() {
            return Name;
        }

        @Override
        public String getId() {
            return Id;
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }

    /**
     * A check area whose label is CheckAreaName and whose id is the String Id as stored;
     * CreatedBy, CreatedOn and EnterpriseId are carried but not used by the OptionItem methods.
     */
    public static class CheckArea implements Serializable, OptionItem, IPickerViewData {

        public String CheckAreaName;
        public String CreatedBy;
        public String CreatedOn;
        public String EnterpriseId;
        public String Id;

        @Override
        public String getName() {
            return CheckAreaName;
        }

        @Override
        public String getId() {
            return Id;
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }

    /**
     * Wraps one boolean that reads false when never set.
     */
    public static class IsNonConformityRequired implements Serializable {

        public boolean IsNonConformityRequired;
    }

    /**
     * Holds its single value as a String, unlike the boolean in IsNonConformityRequired, so
     * callers compare text instead of testing a flag.
     */
    public static class IsTemplateVariableChangeAllowed implements Serializable {

        public String IsTemplateVariableChangeAllowed;
    }

    /**
     * One version string per list in the outer class, each initialised to "0" so a fresh instance
     * reports "0" for every list instead of null; for example new
     * CompositeDataVersion().PlaceVersion is "0" before any value is stored.
     */
    public static class CompositeDataVersion implements Serializable {
        public String PlaceVersion = "0";
        public String TemplateVersion = "0";
        public String RiskLevelVersion = "0";
        public String PrincipalsVersion = "0";
        public String CategoryVersion = "0";
        public String RiskCategoryVersion = "0";
        public String UserVersion = "0";
        public String RectificationManualAuditorVersion = "0";
        public String CheckAreaVersion = "0";
        public String IsNonConformityRequiredVersion = "0";
        public String IsTemplateVariableChangeAllowedVersion = "0";
    }

    /**
     * Pairs a single Name with its Version, both starting at "0" like the fields of
     * CompositeDataVersion.
     */
    public static class SingleCompositeDataVersion {
        public String Name = "0";
        public String Version = "0";
    }

    /**
     * A frequency option built through its constructor; getId() turns the int Id into text, so new
     * Freq(7, "Weekly").getId() returns "7".
     */
    public static class Freq implements Serializable, OptionItem, IPickerViewData {
        public int Id;
        public String Name;

        public Freq(int Id, String name) {
            this.Id = Id;
            this.Name = name;
        }


        @Override
        public String getName() {
            return Name;
        }

        @Override
        public String getId() {
            return String.valueOf(Id);
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }

    /**
     * An audit-state option whose id is its state number: new RectAuditState(2, name).getId()
     * returns "2".
     */
    public static class RectAuditState implements Serializable, OptionItem, IPickerViewData {
        public int state;
        public String Name;

        public RectAuditState(int state, String Name) {
            this.state = state;
            this.Name = Name;
        }

        @Override
        public String getName() {
            return Name;
        }

        @Override
        public String getId() {
            return String.valueOf(state);
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }

    /**
     * Id is a primitive long, so an Enterprise whose Id was never set returns "0" from getId()
     * rather than null.
     */
    public static class Enterprise implements Serializable, OptionItem, IPickerViewData {

        public long Id;
        public String Name;

        @Override
        public String getName() {
            return Name;
        }

        @Override
        public String getId() {
            return String.valueOf(Id);
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }

    /**
     * Category and RiskCategory below share one shape: the label comes from CategoryName and the
     * id from the long Id, so Id 15 gives "15".
     */
    public static class Category implements Serializable, OptionItem, IPickerViewData {

        public String CategoryName;
        public long EnterpriseId;
        public long Id;

        @Override
        public String getName() {
            return CategoryName;
        }

        @Override
        public String getId() {
            return String.valueOf(Id);
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }

    public static class RiskCategory implements Serializable, OptionItem, IPickerViewData {

        public String CategoryName;
        public long EnterpriseId;
        public long Id;

        @Override
        public String getName() {
            return CategoryName;
        }

        @Override
        public String getId() {
            return String.valueOf(Id);
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }

    /**
     * The label is the RiskLevel string field; RequirementDay is carried alongside but not used by
     * getName() or getId().
     */
    public static class RiskLevel implements Serializable, OptionItem, IPickerViewData {

        public long EnterpriseId;
        public long Id;
        public int RequirementDay;
        public String RiskLevel;

        @Override
        public String getName() {
            return RiskLevel;
        }

        @Override
        public String getId() {
            return String.valueOf(Id);
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }

    /**
     * A template is not an OptionItem; its check rows are held in Contents, which is null until
     * assigned. Freq and FreqInterval are ints while Frequency is text, and none of them is
     * derived from another here.
     */
    public static class Template implements Serializable {

        public String CheckPlace;
        public long EnterpriseId;
        public int Freq;
        public int FreqInterval;
        public String Frequency;
        public long Id;
        public int IsTask;
        public String Remarks;
        public String Source;
        public String SubTemplateName;
        public String TemplateName;
        public List<Content> Contents;

        /**
         * One row of a template; Id and Score are Strings, while RowNumber, RowSeq and Seq are
         * ints that read 0 when never set.
         */
        public static class Content implements Serializable {

            public String CategoryId;
            public String CategoryName;
            public String CheckBasis;
            public String CheckPlace;
            public String Contents;
            public long EnterpriseId;
            public String Id;
            public String RectificationMeasures;
            public String RectificationOpinions;
            public int RowNumber;
            public int RowSeq;
            public String Score;
            public int Seq;
            public String SubTemplateName;
            public long TemplateId;
            public String TemplateName;
            public String enterpriseName;
            public int freq;
            public int freqInterval;
        }
    }

    /**
     * getId() uses the long Id, not the CheckPlaceId string, so two places sharing a CheckPlaceId
     * still report different ids when their Id values differ.
     */
    public static class Place implements Serializable, OptionItem, IPickerViewData {

        public String CheckPerson;
        public String CheckPlaceId;
        public String CheckPlaceName;
        public long EnterpriseId;
        public long Id;
        public String Remarks;
        /**
         * isSelect is a mutable selection flag, false by default and outside OptionItem, so code
         * that marks places as selected writes the field directly.
         */
        public boolean isSelect;

        @Override
        public String getName() {
            return CheckPlaceName;
        }

        @Override
        public String getId() {
            return String.valueOf(Id);
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }

    /**
     * Implements OptionItem but not IPickerViewData, so it cannot be passed where picker data is
     * required; like Place it carries its own isSelect flag.
     */
    public static class Principal implements Serializable, OptionItem {

        public long Id;
        public String Name;
        public boolean isSelect;

        @Override
        public String getName() {
            return Name;
        }

        @Override
        public String getId() {
            return String.valueOf(Id);
        }
    }

    /**
     * Shared contract for option records: getName() gives the label and getId() the key as a
     * String, so numeric and text keys are handled alike. Every implementer shown converts numeric
     * ids with String.valueOf.
     */
    public interface OptionItem {
        String getName();

        String getId();
    }

    /**
     * A user option whose flags and numbers are primitives, so values never set read as false or 0
     * here, whereas the same fields in the outer class are boxed and may be null.
     */
    public static class User implements Serializable, OptionItem, IPickerViewData {

        public String Avatar;
        public String CheckHospital;
        public String CheckHospitalPassword;
        public String CheckHospitalUser;
        public String City;
        public String Code;
        public String Comment;
        public String CreatedWhen;
        public String Distict;
        public String Email;
        public long EnterpriseId;
        public String GroupName;
        public long Id;
        public boolean IsValid;
        public String LastModifiedWhen;
        public String Mobile;
        public String Name;
        public String Password;
        public String Priviliege;
        public String Province;
        public boolean SupportAddCodificaiton;
        public boolean SupportManagermentAll;
        public boolean SupportTaskPlan;
        public boolean SupportViewChemical;
        public boolean SupportViewInternal;
        public boolean SupportViewOtherFavorite;
        public int UserType;

        @Override
        public String getName() {
            return Name;
        }

        @Override
        public String getId() {
            return String.valueOf(Id);
        }

        @Override
        public String getPickerViewText() {
            return getName();
        }
    }
}
