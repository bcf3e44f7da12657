/*
 * Models the reply of an education result query. The payload's "data" member maps to Result, which
 * carries an incorrect code, a message and a nested EducationResult. EducationResult holds the
 * personal, school, study and minor-study details of the record. Every member is a wrapper type,
 * String or Date, so anything the reply leaves out reads as null. The classes only store and
 * return values.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

import java.util.Date;

/**
 * 查询学历认证结果
 */
public class EducationGetResultResponse extends ApiResponse {
    /**
     * Filled from the "data" key of the reply; public, and also reachable through the accessors
     * below.
     */
    @ApiField("data")
    public Result data;

    public void setData(Result data) {
        this.data = data;
    }

    public Result getData() {
        return data;
    }

    /**
     * Extends ApiObject like the other Result types, while EducationResult below is a plain class
     * that does not.
     */
    public static class Result extends ApiObject {
        private Integer incorrect;
        private String message;
        /**
         * Null when the reply carries no education record, so check it before reading any of its
         * fields.
         */
        private EducationResult educationResult;
        /**
         * Static nested, so its instances exist independently of any Result object.
         */
        public static class EducationResult {
            /**
             * Kept as text, not a Boolean, so its values are whatever strings the reply holds.
             */
            private String identityUniformity;

            public String getIdentityUniformity() {
                return identityUniformity;
            }

            public void setIdentityUniformity(String identityUniformity) {
                this.identityUniformity = identityUniformity;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * The start and end of minor study are kept as one combined String, unlike the
             * separate Date fields for the main study.
             */
            public String getMinorStartAndEndDate() {
                return minorStartAndEndDate;
            }

            public void setMinorStartAndEndDate(String minorStartAndEndDate) {
                this.minorStartAndEndDate = minorStartAndEndDate;
            }

            public String getMinorMajor() {
                return minorMajor;
            }

            public void setMinorMajor(String minorMajor) {
                this.minorMajor = minorMajor;
            }

            public String getMinorSchool() {
                return minorSchool;
            }

            public void setMinorSchool(String minorSchool) {
                this.minorSchool = minorSchool;
            }

            public String getGraduationPictures() {
                return graduationPictures;
            }

            public void setGraduationPictures(String graduationPictures) {
                this.graduationPictures = graduationPictures;
            }

            public String getPrincipalName() {
                return principalName;
            }

            public void setPrincipalName(String principalName) {
                this.principalName = principalName;
            }

            public String getGraduationConclusion() {
                return graduationConclusion;
            }

            public void setGraduationConclusion(String graduationConclusion) {
                this.graduationConclusion = graduationConclusion;
            }

            public String getStudyLevel() {
                return studyLevel;
            }

            public void setStudyLevel(String studyLevel) {
                this.studyLevel = studyLevel;
            }

            public String getStudyType() {
                return studyType;
            }

            public void setStudyType(String studyType) {
                this.studyType = studyType;
            }

            public String getSchoolLength() {
                return schoolLength;
            }

            public void setSchoolLength(String schoolLength) {
                this.schoolLength = schoolLength;
            }

            public String getEducationCategory() {
                return educationCategory;
            }

            public void setEducationCategory(String educationCategory) {
                this.educationCategory = educationCategory;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getGraduateCollege() {
                return graduateCollege;
            }

            public void setGraduateCollege(String graduateCollege) {
                this.graduateCollege = graduateCollege;
            }

            /**
             * Returns the stored Date object itself, not a copy, so a caller who changes it
             * changes this result too.
             */
            public Date getGraduationTime() {
                return graduationTime;
            }

            /**
             * Stores the caller's Date reference as is, so later changes to that Date show up
             * here.
             */
            public void setGraduationTime(Date graduationTime) {
                this.graduationTime = graduationTime;
            }

            public Date getEntranceTime() {
                return entranceTime;
            }

            public void setEntranceTime(Date entranceTime) {
                this.entranceTime = entranceTime;
            }

            public Date getBirthday() {
                return birthday;
            }

            public void setBirthday(Date birthday) {
                this.birthday = birthday;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            /**
             * Declared after the accessors; Java resolves members regardless of order, so this
             * placement has no effect.
             */
            private String gender;
            /**
             * Birthday, entrance time and graduation time are the only Date members; every other
             * detail is a String.
             */
            private Date birthday;
            private Date entranceTime;
            private Date graduationTime;
            private String graduateCollege;
            private String major;
            private String educationCategory;
            private String schoolLength;
            private String studyType;
            private String studyLevel;
            private String graduationConclusion;
            private String principalName;
            private String graduationPictures;
            private String minorSchool;
            private String minorMajor;
            private String minorStartAndEndDate;
            private String remark;

        }
        /**
         * Integer, so a missing code is null and must be checked before unboxing into an int.
         */
        public Integer getIncorrect() {
            return incorrect;
        }

        public void setIncorrect(Integer incorrect) {
            this.incorrect = incorrect;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public EducationResult getEducationResult() {
            return educationResult;
        }

        /**
         * Accepts null, which getEducationResult then returns unchanged.
         */
        public void setEducationResult(EducationResult educationResult) {
            this.educationResult = educationResult;
        }
    }
}
