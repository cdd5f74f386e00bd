package com.pelnevo.zulu.model.api;

import com.pelnevo.zulu.model.base.APIResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIEndpoint {

    /**
     * Lấy danh sách thương hiệu nạp thẻ
     */
    @GET("Home/ListTelco")
    Call<APIResponse> getTelcoList();

    /**
     * Thực hiện đăng ký / đăng nhập qua tk số điện thoại
     *
     * @param loginType   login_type
     * @param username    username
     * @param phoneNumber phone
     * @param password    psw
     * @return APIResponse
     */
    @FormUrlEncoded
    @POST("user/signIn")
    Call<APIResponse> signinUsingPhoneNumber(@Query("login_type") int loginType,
                                             @Query("username") String username,
                                             @Query("phone") String phoneNumber,
                                             @Field("psw") String password);


    /**
     * Thực hiện đăng ký / đăng nhập qua các openID
     *
     * @param loginType login_type
     * @param openID    username
     * @param gmail     email
     * @param password  psw
     * @param avatar    avarta
     * @param fullName  fullname
     * @return APIResponse
     */
    @GET("user/signIn")
    Call<APIResponse> signin(@Query("login_type") int loginType,
                             @Query("username") String openID,
                             @Query("email") String gmail,
                             @Query("psw") String password,
                             @Query("avarta") String avatar,
                             @Query("fullname") String fullName);

    /**
     * Đăng ký device token của user để recevie push notification
     */
    @GET("User/RegisterPushNotification")
    Call<APIResponse> registerDeviceToken(@Query("device_id") String deviceID,
                                          @Query("push_token") String deviceToken);


    /**
     * Lấy thông tin cấu hình của APP
     */
    @GET("User/GetConfiguration")
    Call<APIResponse> getConfiguration(@Query("device_id") String deviceID,
                                       @Query("user_id") int userID);


    /**
     * Cập nhật trạng thái đã đọc cho tất cả thông báo của người dùng
     *
     * @param userID user_id
     */
    @GET("user/SetMessageReadAll")
    Call<APIResponse> markAllMessageAsRead(@Query("user_id") int userID);

    /**
     * Lấy chi tiết thông tin của user
     *
     * @param userID: id của người dùng
     */
    @GET("user/get")
    Call<APIResponse> getUserDetail(@Query("user_id") int userID);


    /**
     * Cập nhật thông tin của người dùng
     *
     * @param userID   id của người dùng
     * @param fullName fullname bạn muốn đặt
     * @param avatar   avarta
     * @param email    email
     * @param address  địa chỉ muốn cập nhật
     * @param phone    số điện thoại
     */
    @GET("user/edit")
    Call<APIResponse> updateProfile(@Query("id") int userID,
                                    @Query("fullname") String fullName,
                                    @Query("avarta") String avatar,
                                    @Query("email") String email,
                                    @Query("address") String address,
                                    @Query("phone") String phone);

    /**
     * Lấy nội dung quy định, FAQ
     *
     * @param id id của bài viết
     */
    @GET("Home/Policy")
    Call<APIResponse> getPolicyArticle(@Query("id") int id);

    /**
     * Danh sách các mã thẻ của người dùng
     *
     * @param uid  id của người dùng
     * @param skip start
     */
    @GET("user/GetUsedCode")
    Call<APIResponse> getUsedCode(@Query("user_id") int uid,
                                  @Query("skip") int skip);

    /**
     * Danh sách mệnh giá thẻ nạp
     */
    @GET("Home/ListMoneys")
    Call<APIResponse> getListOfCardValue();

    /**
     * Danh sách thẻ trong một thương hiệu viễn thông cụ thể
     *
     * @param telco id thương hiệu viễn thông
     */
    @GET("home/ListProduct")
    Call<APIResponse> getListProductByTelcos(@Query("telco") int telco);

    /**
     * Nhận quà thưởng
     *
     * @param uid      user id
     * @param deviceID device_id
     */
    @GET("user/Bonus")
    Call<APIResponse> performBonus(@Query("user_id") int uid,
                                   @Query("device_id") String deviceID);


    /**
     * Tặng thẻ cho người khác
     *
     * @param userID    id của người dùng
     * @param device_id device_id
     * @param productID id của sản phẩm
     * @param phone     phone số điện thoại người nhận
     */
    @GET("Code/CreateGift")
    Call<APIResponse> sendGift(@Query("user_id") int userID,
                               @Query("device_id") String device_id,
                               @Query("product_id") int productID,
                               @Query("phone") String phone);

    /**
     * Nhận quà vì có người đã tặng quà cho mình
     *
     * @param userID user_id
     * @param device device_id
     * @param code   mã phiếu tặng
     */
    @GET("Code/ActiveGift")
    Call<APIResponse> activeGift(@Query("user_id") int userID,
                                 @Query("device_id") String device,
                                 @Query("code") String code);

    /**
     * Huỷ tặng thẻ
     *
     * @param userID   user_id
     * @param deviceID device_id
     * @param codeID   code_id
     */
    @GET("Code/CancelGift")
    Call<APIResponse> cancelGift(@Query("user_id") int userID,
                                 @Query("device_id") String deviceID,
                                 @Query("code_id") int codeID);

    /**
     * Kích hoạt thẻ
     *
     * @param userID id của user
     * @param code_id id_code của thẻ muốn kích hoạt
     * @param serial serial_no của thẻ
     */
    @GET("Code/Active")
    Call<APIResponse> activeData(@Query("user_id") int userID,
                                 @Query("code_id") int code_id,
                                 @Query("serial") String serial);


    /**
     * Upload profile, thêm khách hàng
     * @param user_row_id id của user đang đăng nhập lúc này
     * @param type loại khách hàng
     * @param fullname Tên doanh nghiệp hoặc tên khách hàng
     * @param mobile Số điện thoại
     * @param email email
     * @param address địa chỉ
     * @param note ghi chú
     */
    @GET("user/contact")
    Call<APIResponse> registerContact(@Query("user_row_id") int user_row_id,
                                      @Query("type") int type,
                                      @Query("fullname") String fullname,
                                      @Query("mobile") String mobile,
                                      @Query("email") String email,
                                      @Query("address") String address,
                                      @Query("note") String note
    );

    /**
     * Yêu cầu đổi mật khẩu
     * @param phone số điện thoại
     * @param oldPsw mật khẩu cũ
     * @param psw mật khẩu mới
     */
    @FormUrlEncoded
    @POST("User/ChangePsw")
    Call<APIResponse> changeUserPassword(@Query("phone") String phone,
                                         @Field("old_psw") String oldPsw,
                                         @Field("psw") String psw);


    /**
     * Khởi tạo mật khẩu
     * @param phone số điện thoại
     * @param psw mật khẩu mới
     */
    @FormUrlEncoded
    @POST("User/SetPsw")
    Call<APIResponse> setUserPassword(@Query("phone") String phone,
                                                 @Field("psw") String psw);


    /**
     * Danh sách tin nhắn của user
     * @param uid id của user đang đăng nhập
     * @param skip start
     */
    @GET("user/GetMessages")
    Call<APIResponse> getUserMessages(@Query("user_id") int uid, @Query("skip") int skip);


    /**
     * Đánh dấu thông báo đã đọc
     * @param uid id của user đang đăng nhập
     * @param messageID id của thông báo
     */
    @GET("user/SetMessageRead")
    Call<APIResponse> markMessageAsRead(@Query("user_id") int uid,
                                        @Query("message_id") int messageID);

    /**
     * Danh sách lịch sử tài khoản của users
     * @param uid id của user đang đăng nhập
     * @param skip start
     */
    @GET("user/GetAccountLogs")
    Call<APIResponse> getAccountLogs(@Query("user_id") int uid, @Query("skip") int skip);



}
